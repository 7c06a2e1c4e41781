/*
 * Flattens a list of nodes into one tree by folding from the end. Each node is combined onto the
 * tree built from the nodes after it, and that tree is grafted under each of its branches.
 * Childless nodes are held back, and their items are merged into one node first. combine sorts a
 * node's items into plain items, one pooled Group and trailing Leaf items, and mergeNode pushes
 * that pool into the following node.
 */
package app.support

import app.tree.Group
import app.tree.Item
import app.tree.Leaf
import app.tree.Node

// Folds the nodes from last to first into one tree; runs of childless nodes are merged into a single node.
fun simplify(list: List<Node>): Node {
    // An empty list yields this empty node.
    var result = Node(emptyList(), emptyList())
    val pendingItems = ArrayList<List<Item>>()
    var index = list.size - 1
    while (true) {
        if (index < 0) {
            break
        }
        val node = list[index]
        if (node.children.isEmpty()) {
            pendingItems.add(node.items)
        } else {
            // Held items are merged into the result before a node with children goes on top, so
            // list order is kept.
            result = flushGroup(pendingItems, result)
            result = combine(node, result)
        }
        index = index - 1
    }
    return flushGroup(pendingItems, result)
}

fun flushGroup(pending: ArrayList<List<Item>>, current: Node): Node {
    val result: Node
    if (pending.isEmpty() == false) {
        val merged = buildList<Item> {
            // Items were held in reverse, so reading from the back restores list order. For
            // example, nodes [a] then [b] are held as b, a and merged as a, b.
            var i = pending.size - 1
            while (i >= 0) {
                addAll(pending[i])
                i = i - 1
            }
        }
        result = combine(Node(items = merged, children = emptyList()), current)
        pending.clear()
    } else {
        result = current
    }
    return result
}

fun mergeNode(
    leading: List<Item>,
    groupItems: ArrayList<Item>?,
    trailing: ArrayList<Item>,
    node: Node
): Node {
    val items = node.items
    val first: Item? = items.firstOrNull()
    val merged = buildList<Item> {
        addAll(leading)
        if (groupItems == null) {
            addAll(items)
        } else if (first is Group) {
            // Pending group items are joined with the node's leading group
            add(Group(groupItems + first.items))
            var i = 1
            val last = items.lastIndex
            // A do-while runs at least once, so this guard skips the copy when the group is the
            // only item.
            if (i <= last) {
                do {
                    add(items[i])
                    i++
                } while (i != last + 1)
            }
        } else {
            add(Group(groupItems))
            addAll(items)
        }
        addAll(trailing)
    }
    return Node(merged, node.children)
}

fun combine(node: Node, next: Node): Node {
    val items = ArrayList<Item>()
    val leaves = ArrayList<Item>()
    var groupItems: ArrayList<Item>? = null
    for (item in node.items) {
        if (item is Group) {
            if (groupItems != null) {
                groupItems.addAll(item.items)
            } else {
                groupItems = ArrayList(item.items)
            }
        } else if (item is Leaf) {
            leaves.add(item)
        } else {
            if (groupItems != null) {
                items.add(Group(groupItems))
                items.addAll(leaves)
                leaves.clear()
                groupItems = null
            }
            items.add(item)
        }
    }
    val collected = ArrayList<Node>()
    var children: List<Node> = collected
    for (child in node.children) {
        val combined = combine(child, next)
        val flattened: List<Node> =
            if (combined.items.isEmpty()) combined.children.ifEmpty { listOf(combined) } else listOf(combined)
        collected.addAll(flattened)
    }
    if (collected.isEmpty()) {
        if (next.items.isNotEmpty()) {
            // A childless node merges into next: its items lead, its group joins next's first
            // group, and its leaves go last.
            return mergeNode(items, groupItems, leaves, next)
        }
        children = next.children
    }
    if ((groupItems != null || items.isEmpty()) && children.isNotEmpty()) {
        // With a pending group or no items, if any child starts with a group, the group and leaves
        // are pushed into every child instead of staying here.
        if (children.any { it.items.firstOrNull() is Group }) {
            return Node(items, children.map { mergeNode(emptyList(), groupItems, leaves, it) })
        }
    }
    if (groupItems != null) {
        items.add(Group(groupItems))
    }
    items.addAll(leaves)
    return Node(items, children)
}
