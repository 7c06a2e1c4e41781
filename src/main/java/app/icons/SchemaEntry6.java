/*
 * A ValueEncoder singleton whose static initializer registers a FieldTag chain: TagSpec(1), then
 * levels tagged 2, 3 and 4, wrapped once more by FieldTag.class. Its encode throws the
 * ChatHeaderRow error for any value.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntry6 implements ValueEncoder {
    public static final SchemaEntry6 INSTANCE = new SchemaEntry6();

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
