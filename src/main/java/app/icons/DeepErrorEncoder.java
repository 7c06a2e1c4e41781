/*
 * Object encoder that rejects every value by throwing ChatHeaderRow.encodingError's result. Its
 * static block registers a ScrollCollector chain with EnterpriseCallbacks when the class is first
 * initialized.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

/** Encoder registered with a chain of eight nested levels. */
public final class DeepErrorEncoder implements ObjectEncoder {

    /**
     * Shared stateless instance; the first read triggers class initialization, which also runs the
     * registration below.
     */
    public static final DeepErrorEncoder instance = new DeepErrorEncoder();

    @Override public final void encode(Object object, Object context) {
        throw ChatHeaderRow.encodingError(object);
    }

    static {
        // The seven locals all hold the same Class object and only label the inner levels c0 to
        // c6.
        Class<ScrollCollector> c0 = ScrollCollector.class;
        Class<ScrollCollector> c1 = ScrollCollector.class;
        Class<ScrollCollector> c2 = ScrollCollector.class;
        Class<ScrollCollector> c3 = ScrollCollector.class;
        Class<ScrollCollector> c4 = ScrollCollector.class;
        Class<ScrollCollector> c5 = ScrollCollector.class;
        Class<ScrollCollector> c6 = ScrollCollector.class;
        // The chain is built inside out: node(c6, LeafType(1)) goes through withDepth with 2 and
        // is wrapped by node(c5), then withDepth 3, and so on until withDepth 8 feeds the
        // outermost node, so the depth argument rises by one per level outward.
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
                                                            ChatHeaderRow.node(c5,
                                                                EnterpriseCallbacks.withDepth(
                                                                    ChatHeaderRow.node(c6, new LeafType(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }
}
