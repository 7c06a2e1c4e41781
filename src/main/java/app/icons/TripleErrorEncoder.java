/*
 * Object encoder that throws the result of ChatHeaderRow.encodingError for any value. During
 * static initialization it registers a nested ScrollCollector chain with EnterpriseCallbacks.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

public final class TripleErrorEncoder implements ObjectEncoder {

    public static final TripleErrorEncoder instance = new TripleErrorEncoder();

    @Override public final void encode(Object value, Object context) {
        throw ChatHeaderRow.encodingError(value);
    }

    static {
        // c0 to c5 are the same Class object, one per inner node.
        Class<ScrollCollector> c0 = ScrollCollector.class;
        Class<ScrollCollector> c1 = ScrollCollector.class;
        Class<ScrollCollector> c2 = ScrollCollector.class;
        Class<ScrollCollector> c3 = ScrollCollector.class;
        Class<ScrollCollector> c4 = ScrollCollector.class;
        Class<ScrollCollector> c5 = ScrollCollector.class;
        // Seven nodes in all: node(c5, LeafType(1)) goes through withDepth 2 and is wrapped by
        // node(c4), then withDepth 3, continuing outward until withDepth 7 feeds the outer node
        // built with ScrollCollector.class directly.
        EnterpriseCallbacks.register(
            ChatHeaderRow.node(ScrollCollector.class,
                EnterpriseCallbacks.withDepth(
                    ChatHeaderRow.node(c0,
                        EnterpriseCallbacks.withDepth(
                            ChatHeaderRow.node(c1,
                                EnterpriseCallbacks.withDepth(
                                    ChatHeaderRow.node(c2,
                                        EnterpriseCallbacks.withDepth(
                                            ChatHeaderRow.node(c3,
                                                EnterpriseCallbacks.withDepth(
                                                    ChatHeaderRow.node(c4,
                                                        EnterpriseCallbacks.withDepth(
                                                            ChatHeaderRow.node(c5, new LeafType(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
