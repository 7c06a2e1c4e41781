/*
 * Joins two numbers and two pieces of text into one string.
 */
package format;

/**
 * Stands in for an R8 outline that builds a message from two numbers, each after its own text.
 */
public abstract class Messages {

    public static String build(int first, int second, String prefix, String infix) {
        // For example, build(3, 7, "Page ", " of ") gives "Page 3 of 7".
        return prefix + first + infix + second;
    }
}
