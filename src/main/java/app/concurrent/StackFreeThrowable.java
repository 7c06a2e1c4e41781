package app.concurrent;

/**
 * Lightweight Throwable that does not capture a stack trace.
 */
public final class StackFreeThrowable extends Throwable {

    public final int mode;

    public StackFreeThrowable(String message, int mode) {
        super(message);
        this.mode = mode;
    }

    /**
     * Skips stack trace capture and returns this as-is.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        // Every mode returns without calling super, so no stack trace is recorded and it stays
        // empty.
        switch (mode) {
            case 0:
            default:
                return this;
        }
    }
}
