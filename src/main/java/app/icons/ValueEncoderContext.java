/*
 * Single-value encoder context: the first addString or addBoolean writes to currentField with the
 * nullable flag, and any further add throws EncodingException. mode picks the encoder type, 0 for
 * RecordValueEncoder and any other value for ValueEncoderImpl; the cast fails with
 * ClassCastException if the encoder is of the other type.
 */
package app.icons;

import app.encoding.Encoder;
import app.encoding.EncoderContext;
import app.encoding.EncodingException;
import app.encoding.FieldDescriptor;
import app.support.ValueEncoderImpl;
import java.io.IOException;

public final class ValueEncoderContext implements EncoderContext {

    public final Encoder encoder;

    /**
     * No method here resets hasValue, so one context accepts a single value over its lifetime.
     */
    public boolean hasValue;
    public boolean nullable;

    public final int mode;
    /**
     * Null until the caller assigns it; each add passes it to the encoder as is.
     */
    public FieldDescriptor currentField;

    public ValueEncoderContext(Encoder encoder, int mode) {
        this.mode = mode;
        this.hasValue = false;
        this.nullable = false;
        this.encoder = encoder;
    }

    @Override public final EncoderContext addString(String v) throws IOException {
        switch (this.mode) {
            case 0:
                if (this.hasValue) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                // The flag is set before encoding, so a failed encode still counts as the one
                // value.
                this.hasValue = true;
                ((RecordValueEncoder) this.encoder).encodeString(this.currentField, v, this.nullable);
                return this;
            default:
                if (this.hasValue) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                ((ValueEncoderImpl) this.encoder).encodeString(this.currentField, v, this.nullable);
                return this;
        }
    }

    @Override public final EncoderContext addBoolean(boolean v) throws IOException {
        switch (this.mode) {
            case 0:
                if (this.hasValue) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                // Booleans are encoded as ints: true as 1, false as 0.
                int i = (v ? 1 : 0);
                ((RecordValueEncoder) this.encoder).encodeInt(this.currentField, i, this.nullable);
                return this;
            default:
                if (this.hasValue) {
                    throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                this.hasValue = true;
                int i3 = (v ? 1 : 0);
                ((ValueEncoderImpl) this.encoder).encodeInt(this.currentField, i3, this.nullable);
                return this;
        }
    }
}
