/*
 * Throws IllegalArgumentException with the given message, as a failed Kotlin require does, so fail
 * never returns normally.
 */
package checks;

/** The failure of Kotlin's require(): an IllegalArgumentException with the message. */
public final class RequireUtils {
    private RequireUtils() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
