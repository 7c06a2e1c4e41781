package app.icons;

public abstract class CornerRadiusUtils {

    /**
     * Compares the packed bits, so +0 and -0 radii differ, while identical NaN bit patterns count
     * as equal.
     */
    public static final boolean areEqual(final long other, final long closer) {
        return other == closer;
    }

    // The x radius is packed in the high 32 bits, the y radius in the low 32 bits.
    public static String toCornerRadiusString(long cornerRadius) {
        int xBits = (int) (cornerRadius >> 32);
        float x = Float.intBitsToFloat(xBits);
        int yBits = (int) (cornerRadius & 0xFFFFFFFFL);

        // This is a float comparison, so NaN radii never print as circular.
        if (x == Float.intBitsToFloat(yBits)) {
            return "CornerRadius.circular(" + FloatFormat.format(Float.intBitsToFloat(xBits)) + ")";
        }

        return "CornerRadius.elliptical(" +
                FloatFormat.format(Float.intBitsToFloat(xBits)) + ", " +
                FloatFormat.format(Float.intBitsToFloat(yBits)) + ")";
    }
}
