/*
 * Checks that an offset mapped by a text OffsetMapping lands inside the target text. Both ends of
 * the range are allowed, since a cursor may sit after the last character.
 */
package validation;

/**
 * The range checks of Compose foundation's validating offset mapping, which are private there.
 * Each throws IllegalStateException when a mapped offset falls outside 0..length.
 */
public abstract class OffsetValidation {

    public static void validateOriginalToTransformed(int transformedOffset, int transformedLength, int offset) {
        // Example: with a transformed length of 5, the values 0 through 5 pass, while 6 or -1
        // throws; offset only appears in the message.
        if (transformedOffset < 0 || transformedOffset > transformedLength) {
            throw new IllegalStateException("OffsetMapping.originalToTransformed returned invalid mapping: " + offset
                    + " -> " + transformedOffset + " is not in range of transformed text [0, " + transformedLength + "]");
        }
    }

    public static void validateTransformedToOriginal(int originalOffset, int originalLength, int offset) {
        if (originalOffset < 0 || originalOffset > originalLength) {
            throw new IllegalStateException("OffsetMapping.transformedToOriginal returned invalid mapping: " + offset
                    + " -> " + originalOffset + " is not in range of original text [0, " + originalLength + "]");
        }
    }
}
