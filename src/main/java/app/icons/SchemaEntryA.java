/*
 * A ValueEncoder singleton that registers TagSpec(1), raised to level 2 and wrapped by
 * FieldTag.class, when the class loads. Its encode always throws for the value.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntryA implements ValueEncoder {
    public static final SchemaEntryA INSTANCE = new SchemaEntryA();

    static {
        Class<FieldTag> firstTag = FieldTag.class;
        SchemaFields.register(ChatHeaderRow.tagged(FieldTag.class, SchemaFields.withTag(ChatHeaderRow.tagged(firstTag, new TagSpec(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw ChatHeaderRow.errorFor(value);
    }

}
