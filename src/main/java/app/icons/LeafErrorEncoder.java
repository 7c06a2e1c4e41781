/*
 * Encoder that always throws ChatHeaderRow.encodingError's result. Class initialization registers
 * a ScrollCollector node wrapping, through withDepth 2, an inner node around LeafType(1).
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

public final class LeafErrorEncoder implements ObjectEncoder {

    public static final LeafErrorEncoder instance = new LeafErrorEncoder();

    @Override public final void encode(Object object, Object context) {
        throw ChatHeaderRow.encodingError(object);
    }

    static {
        Class<ScrollCollector> cls = ScrollCollector.class;
        EnterpriseCallbacks.register(
            ChatHeaderRow.node(cls,
                EnterpriseCallbacks.withDepth(
                    ChatHeaderRow.node(cls, new LeafType(1)), 2)));
    }
}
