/*
 * Lets an encoder be written as invoke alone: every encode call forwards its value and context
 * unchanged to it, with nothing done before or after.
 */
package app.invoke;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Firebase's ObjectEncoder as one ML Kit module's shaded encoders see it, its encode method renamed
 * to invoke: implementers write invoke, and encode runs it.
 */
@SuppressWarnings("rawtypes")
public interface Invoker extends ObjectEncoder {
    void invoke(Object value, Object context);

    @Override
    default void encode(Object value, Object context) {
        invoke(value, context);
    }
}
