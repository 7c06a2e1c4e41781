/*
 * Encoder that always throws the error built by ChatHeaderRow.encodingError. Class loading
 * registers three nested ScrollCollector nodes, with withDepth applied with 2 and then 3 going
 * outward.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

public final class ChainedErrorEncoder implements ObjectEncoder {

    public static final ChainedErrorEncoder instance = new ChainedErrorEncoder();

    @Override public final void encode(Object value, Object context) {
        throw ChatHeaderRow.encodingError(value);
    }

    static {
        Class<ScrollCollector> cls = ScrollCollector.class;
        // Only the innermost LeafType reads depth; the withDepth arguments are literals.
        int depth = 1;
        EnterpriseCallbacks.register(
            ChatHeaderRow.node(cls,
                EnterpriseCallbacks.withDepth(
                    ChatHeaderRow.node(cls,
                        EnterpriseCallbacks.withDepth(
                            ChatHeaderRow.node(cls, new LeafType(depth)), 2)), 3)));
    }
}
