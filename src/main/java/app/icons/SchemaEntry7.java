/*
 * A ValueEncoder singleton that registers a single FieldTag-wrapped TagSpec(1) at class load;
 * encode throws for any value instead of encoding it.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntry7 implements ValueEncoder {
    public static final SchemaEntry7 INSTANCE = new SchemaEntry7();

    static {
        SchemaFields.register(ChatHeaderRow.tagged(FieldTag.class, new TagSpec(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ChatHeaderRow.errorFor(value);
    }

}
