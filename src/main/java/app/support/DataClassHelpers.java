/*
 * Groups stateless static steps that callers chain while building a hash code or a toString
 * result; each method does one fixed piece of arithmetic or appending.
 */
package app.support;

/**
 * Stands in for outlined snippets of data-class code (no library class behind it): steps of a
 * generated hashCode and toString, written out.
 */
public final class DataClassHelpers {

    private DataClassHelpers() {
    }

    /** One step of hashCode for a float field: (hash of value + hash) * multiplier. */
    public static int hashFloat(float value, int hash, int multiplier) {
        // Overflow wraps around under Java int arithmetic rather than throwing.
        return (Float.hashCode(value) + hash) * multiplier;
    }

    /** The end of toString: appends the last value and the closing text, and returns the result. */
    public static String appendAndClose(StringBuilder sb, String value, String closing) {
        sb.append(value);
        sb.append(closing);
        return sb.toString();
    }
}
