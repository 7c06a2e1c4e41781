/*
 * Static helper whose one method never returns normally: it always throws IllegalStateException
 * with the message.
 */
package logging;

/**
 * kotlin's error(message) under its R8 name: throws IllegalStateException with the message, the
 * way checkNotNull fails on a null value.
 */
public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }
}
