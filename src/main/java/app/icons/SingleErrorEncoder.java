/*
 * Encoder that always throws ChatHeaderRow.encodingError's result for the value given. Loading the
 * class registers a two-level ScrollCollector chain whose inner node holds LeafType(1) and goes
 * through withDepth 2.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

public final class SingleErrorEncoder implements ObjectEncoder {

    public static final SingleErrorEncoder instance = new SingleErrorEncoder();

    @Override public final void encode(Object value, Object context) {
        throw ChatHeaderRow.encodingError(value);
    }

    static {
        Class<ScrollCollector> cls = ScrollCollector.class;
        EnterpriseCallbacks.register(
            ChatHeaderRow.node(cls,
                EnterpriseCallbacks.withDepth(
                    ChatHeaderRow.node(cls, new LeafType(1)), 2)));
    }
}
