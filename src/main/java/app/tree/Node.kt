package app.tree

/**
 * One step of a parse tree: the [items] run in order, then parsing goes on with one of the
 * [children]. app.support's simplify and combine fold a list of these into one tree.
 */
class Node(val items: List<Item>, val children: List<Node>)
