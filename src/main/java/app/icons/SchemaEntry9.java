/*
 * A ValueEncoder singleton whose chain starts at TagSpec(3) rather than 1 and adds levels tagged 4
 * and 5, and is registered when the class loads. Its encode throws the error built for the value.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntry9 implements ValueEncoder {
    public static final SchemaEntry9 INSTANCE = new SchemaEntry9();

    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        SchemaFields.register(ChatHeaderRow.tagged(FieldTag.class, SchemaFields.withTag(ChatHeaderRow.tagged(secondTag, SchemaFields.withTag(ChatHeaderRow.tagged(firstTag, new TagSpec(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ChatHeaderRow.errorFor(value);
    }

}
