package app.concurrent;

import java.util.Objects;

/**
 * Holder for a failed future result — wraps the throwable cause.
 */
public final class FailedFuture {
    public final Throwable cause;

    public FailedFuture(Throwable cause) {
        // A null cause throws NullPointerException here, so cause is never null.
        Objects.requireNonNull(cause);
        this.cause = cause;
    }

    static {
        new FailedFuture(new StackFreeThrowable("Failure occurred while trying to finish a future.", 0));
    }
}
