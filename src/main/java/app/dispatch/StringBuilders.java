/*
 * Two static helpers finish a toString builder: each appends a last value and a closing char, then
 * returns the built text. Both change the builder they are given.
 */
package app.dispatch;

/**
 * Shared endings of toString() builders: append the last value and the closing character, then
 * build the string.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String finishWithInt(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finishWithString(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
