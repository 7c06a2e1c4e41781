/*
 * A ValueEncoder singleton whose class initializer registers a FieldTag chain nested three deep,
 * tagged 1, 2 and then 3. Its encode never writes anything and throws the error ChatHeaderRow
 * builds for the value.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntry3 implements ValueEncoder {
    public static final SchemaEntry3 INSTANCE = new SchemaEntry3();

    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        SchemaFields.register(ChatHeaderRow.tagged(FieldTag.class, SchemaFields.withTag(ChatHeaderRow.tagged(secondTag, SchemaFields.withTag(ChatHeaderRow.tagged(firstTag, new TagSpec(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ChatHeaderRow.errorFor(value);
    }

}
