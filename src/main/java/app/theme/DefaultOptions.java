/*
 * Only one instance exists: the private constructor leaves DEFAULT as the sole shared value.
 */
package app.theme;

/**
 * The shared options a Configurable falls back to when it sets none of its own.
 */
public final class DefaultOptions {
    public static final DefaultOptions DEFAULT = new DefaultOptions();

    private DefaultOptions() {
    }
}
