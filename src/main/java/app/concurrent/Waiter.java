package app.concurrent;

/**
 * Stack node for DateOps's lock-free waiter list.
 */
public final class Waiter {
    /**
     * Built with the int constructor, so thread stays null.
     */
    public static final Waiter TOMBSTONE = new Waiter(0);

    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        // Records the creating thread through DateOps's helper.
        DateOps.ATOMIC_HELPER.lazySetThread(this, Thread.currentThread());
    }

    /**
     * Constructor for TOMBSTONE; does not record the current thread.
     */
    public Waiter(int unused) {
    }
}
