/*
 * Lets implementers write a two-argument method a, which the encoder interface's encode then calls
 * through a default.
 */
package t8;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Firebase's ObjectEncoder under its R8 name, whose encode method R8 renamed to a: implementers
 * write a, and encode runs it.
 */
@SuppressWarnings("rawtypes")
public interface d_2 extends ObjectEncoder {
    void a(Object value, Object context);

    @Override
    default void encode(Object value, Object context) {
        // encode adds no work of its own and passes both arguments straight to a.
        a(value, context);
    }
}
