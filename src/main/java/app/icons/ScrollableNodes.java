/*
 * Walks a semantics tree to report scrollable nodes, and separately hands out EventLogger
 * instances cached by log source name. The walk keeps its own stack of pending children and
 * recurses only when it finds a scrollable node, so the depth given to the visitor counts
 * scrollable ancestors, not tree levels. Logger lookup runs under the class lock and builds the
 * shared KeyedCache on first use.
 */
package app.icons;

import app.cache.KeyedCache;
import app.collection.PropertyMap;
import app.dispatch.ChatHeaderRow;
import app.function.SuspendFunction2;
import app.layout.Layouts;
import app.node.Coordinator;
import app.rounding.RectRounding;
import app.runtime.collection.ItemVector;
import app.scroll.ScrollableTarget;
import app.scroll.ScrollableVisitor;
import app.semantics.ActionKeys;
import app.semantics.PropertyKeys;
import app.semantics.ScrollRange;
import app.semantics.SemanticsChecks;
import app.semantics.SemanticsHolder;
import app.semantics.SemanticsItem;
import app.unit.IntBounds;

import java.util.List;

public abstract class ScrollableNodes {
    /**
     * Calls [block] on every scrollable node below [node], reporting a scrollable node before the
     * scrollable nodes nested in it. Deactivated or excluded nodes and nodes with empty bounds are
     * skipped together with their children.
     */
    public static final void forEachScrollable(SemanticsItem node, int depth, ScrollableVisitor block) {
        ItemVector stack = new ItemVector(new SemanticsItem[16]);
        List<SemanticsItem> list = node.getChildren(false, false);
        while (true) {
            // Children are pushed onto and popped from the end, so the last child in a list is
            // visited first.
            stack.addAll(stack.size, list);
            while (true) {
                int size = stack.size;
                // An empty stack means every pushed subtree has been visited, which ends this call
                // and any recursive one.
                if (size == 0) {
                    return;
                }
                SemanticsItem child = (SemanticsItem) stack.removeAt(size - 1);
                boolean isDeactivated = SemanticsChecks.isDeactivated(child);
                SemanticsHolder semanticsNode = child.holder;
                PropertyMap semanticsConfiguration = semanticsNode.config;
                // A node that is deactivated or carries the excluded key is dropped with its whole
                // subtree, because its children are never pushed.
                if (!isDeactivated && !semanticsConfiguration.contains(PropertyKeys.excludedKey)) {
                    Coordinator coordinator = child.findCoordinator();
                    if (coordinator == null) {
                        throw ChatHeaderRow.illegalState("Expected semantics node to have a coordinator.");
                    }
                    IntBounds bounds = RectRounding.round(Layouts.boundsOf(coordinator, true));
                    // Rounded bounds with zero width or height, such as left 10 and right 10,
                    // prune the subtree as well.
                    if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                        Object it = semanticsNode.config.get(ActionKeys.scrollActionKey);
                        if (it == null) {
                            it = null;
                        }
                        SuspendFunction2 scrollAction = (SuspendFunction2) it;
                        Object obj = semanticsConfiguration.get(PropertyKeys.scrollStateKey);
                        ScrollRange scrollState = (ScrollRange) (obj != null ? obj : null);
                        // A node is treated as scrollable only if it has both a scroll action and
                        // a scroll range whose maximum is above 0. Otherwise it is treated as a
                        // plain node and its children are searched.
                        if (scrollAction != null && scrollState != null
                                && ((Number) scrollState.maxValue.invoke()).floatValue() > 0.0f) {
                            int childDepth = 1 + depth;
                            block.invoke(new ScrollableTarget(child, childDepth, bounds, coordinator));
                            // The nested search runs with the child's depth, so a scrollable
                            // inside one at depth 1 is reported at depth 2. The continue then
                            // skips pushing this node's children a second time.
                            forEachScrollable(child, childDepth, block);
                            continue;
                        }
                        list = child.getChildren(false, false);
                        break;
                    }
                }
            }
        }
    }
    public static KeyedCache cache;
    public static synchronized EventLogger getInstance(String logSourceName) {
        byte missingProperties = 1;
        missingProperties |= (byte) 2;
        // Both bits are set just above, giving 1 | 2 = 3, so this branch is the one taken.
        if (missingProperties == 3) {
            EventLoggerKey key = new EventLoggerKey(logSourceName, 1);
            synchronized (ScrollableNodes.class) {
                // The cache is created once, with argument 1, and every later lookup shares it.
                if (cache == null) {
                    KeyedCache created = new KeyedCache(1);
                    cache = created;
                }
                return (EventLogger) cache.get(key);
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        if ((missingProperties & 1) == 0) {
            stringBuilder.append(" enableFirelog");
        }
        if ((missingProperties & 2) == 0) {
            stringBuilder.append(" firelogEventType");
        }
        throw new IllegalStateException("Missing required properties:".concat(stringBuilder.toString()));
    }
}
