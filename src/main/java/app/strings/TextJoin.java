/*
 * Concatenates exactly five strings, in argument order, into a fresh StringBuilder that the caller
 * keeps appending to before turning it into text.
 */
package app.strings;

/**
 * Starts the text of a generated toString: a builder holding the given parts in order.
 */
public final class TextJoin {

    private TextJoin() {
    }

    /** A new StringBuilder with the five parts appended. */
    public static StringBuilder start(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        // As with any null String, StringBuilder appends a null part as the four letters null
        // rather than failing.
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
