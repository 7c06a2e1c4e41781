/*
 * Encoder whose encode call always throws whatever ChatHeaderRow.encodingError builds for the
 * given object. Loading the class also registers a two-node ScrollCollector chain that ends in
 * LeafType(1).
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ObjectEncoder;

public final class BasicErrorEncoder implements ObjectEncoder {

    public static final BasicErrorEncoder instance = new BasicErrorEncoder();

    @Override public final void encode(Object object, Object context) {
        throw ChatHeaderRow.encodingError(object);
    }

    static {
        Class<ScrollCollector> c1 = ScrollCollector.class;
        Class<ScrollCollector> c2 = ScrollCollector.class;
        // The inner node goes through withDepth with 2 before the outer node wraps it.
        EnterpriseCallbacks.register(
            ChatHeaderRow.node(c1,
                EnterpriseCallbacks.withDepth(
                    ChatHeaderRow.node(c2, new LeafType(1)), 2)));
    }
}
