package a0;

/**
 * R8 outline holder (no library class of its own): each static method is a snippet the shrinker
 * pulled out of library code. Only the members the compiled sources call stand here.
 */
public abstract class u_2 {
    /** String concatenation outlined by R8: prefix, the number, then suffix. */
    public static String m(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** String concatenation outlined by R8: the two parts one after the other. */
    public static String A(String first, String second) {
        return first + second;
    }
}
