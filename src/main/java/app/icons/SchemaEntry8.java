/*
 * Registers at class load a FieldTag chain that starts from TagSpec(1) and adds levels tagged 2, 3
 * and 4 under a final FieldTag wrapper. As a ValueEncoder singleton, it throws the ChatHeaderRow
 * error for every value passed to encode.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntry8 implements ValueEncoder {
    public static final SchemaEntry8 INSTANCE = new SchemaEntry8();

    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        SchemaFields.register(ChatHeaderRow.tagged(FieldTag.class,
                SchemaFields.withTag(ChatHeaderRow.tagged(thirdTag, SchemaFields.withTag(ChatHeaderRow.tagged(secondTag, SchemaFields.withTag(ChatHeaderRow.tagged(firstTag, new TagSpec(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ChatHeaderRow.errorFor(value);
    }

}
