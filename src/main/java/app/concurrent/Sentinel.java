/*
 * Holds two shared cancellation markers, each with a null cause, or leaves both null when
 * DateOps.DEBUG is set. Only the cause is kept, so the two markers differ only by identity.
 */
package app.concurrent;

/**
 * Cancellation state holder wrapping a cause throwable.
 */
public final class Sentinel {
    public static Sentinel CANCELLED;
    public static Sentinel CANCELLED_WITH_INTERRUPT;

    public final Throwable cause;

    static {
        if (DateOps.DEBUG) {
            CANCELLED = null;
            CANCELLED_WITH_INTERRUPT = null;
        } else {
            CANCELLED = new Sentinel(null, false);
            CANCELLED_WITH_INTERRUPT = new Sentinel(null, true);
        }
    }

    public Sentinel(Throwable cause, boolean interrupt) {
        this.cause = cause;
    }
}
