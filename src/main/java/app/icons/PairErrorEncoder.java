/*
 * Object encoder that throws ChatHeaderRow.encodingError's result for any value. On class
 * initialization it registers a ScrollCollector node chain three levels deep, tagged with depths 2
 * and 3 from the inside out.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

public final class PairErrorEncoder implements ObjectEncoder {

    public static final PairErrorEncoder instance = new PairErrorEncoder();

    @Override public final void encode(Object value, Object context) {
        throw ChatHeaderRow.encodingError(value);
    }

    static {
        Class<ScrollCollector> cls = ScrollCollector.class;
        EnterpriseCallbacks.register(
            ChatHeaderRow.node(cls,
                EnterpriseCallbacks.withDepth(
                    ChatHeaderRow.node(cls,
                        EnterpriseCallbacks.withDepth(
                            ChatHeaderRow.node(cls, new LeafType(1)), 2)), 3)));
    }
}
