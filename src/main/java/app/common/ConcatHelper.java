package app.common;

/**
 * Stands in for R8's table of an unboxed enum's nine values, each stored as its ordinal plus one.
 */
public abstract class ConcatHelper {
    public static final int[] VALUES = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    /** The end of a data class's toString: appends the last value and the suffix, then builds. */
    public static String appendLast(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }
}
