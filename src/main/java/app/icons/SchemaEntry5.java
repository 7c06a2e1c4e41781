/*
 * A ValueEncoder singleton that registers one FieldTag spec, built by nesting fourteen levels,
 * when the class loads. Its encode never encodes and instead throws the error built for the value.
 */
package app.icons;

import app.dispatch.ChatHeaderRow;
import com.google.firebase.encoders.ValueEncoder;

public final class SchemaEntry5 implements ValueEncoder {
    public static final SchemaEntry5 INSTANCE = new SchemaEntry5();

    static {
        // Every one of these locals holds the same FieldTag class; the names only mark which
        // nesting level each one wraps.
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        Class<FieldTag> fourthTag = FieldTag.class;
        Class<FieldTag> fifthTag = FieldTag.class;
        Class<FieldTag> sixthTag = FieldTag.class;
        Class<FieldTag> seventhTag = FieldTag.class;
        Class<FieldTag> eighthTag = FieldTag.class;
        Class<FieldTag> ninthTag = FieldTag.class;
        Class<FieldTag> tenthTag = FieldTag.class;
        Class<FieldTag> eleventhTag = FieldTag.class;
        Class<FieldTag> twelfthTag = FieldTag.class;
        Class<FieldTag> thirteenthTag = FieldTag.class;
        // Reading from the innermost call outward, firstTag wraps TagSpec(1) and withTag gives
        // that level 2. secondTag wraps it and gets 3, and so on until thirteenthTag's level gets
        // 14. FieldTag.class then wraps the whole chain before it is registered.
        SchemaFields.register(ChatHeaderRow.tagged(FieldTag.class,
                SchemaFields.withTag(ChatHeaderRow.tagged(thirteenthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(twelfthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(eleventhTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(tenthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(ninthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(eighthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(seventhTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(sixthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(fifthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(fourthTag,
                SchemaFields.withTag(ChatHeaderRow.tagged(thirdTag, SchemaFields.withTag(ChatHeaderRow.tagged(secondTag, SchemaFields.withTag(ChatHeaderRow.tagged(firstTag, new TagSpec(1)), 2)), 3)), 4)), 5)), 6)), 7)),
                8)), 9)), 10)), 11)), 12)), 13)), 14)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // Any value passed here ends in an exception.
        throw ChatHeaderRow.errorFor(value);
    }

}
