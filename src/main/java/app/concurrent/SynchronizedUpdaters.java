/*
 * Provides the same AtomicHelper operations by locking the DateOps instance. Each compare-and-set
 * compares the field by reference and writes only on a match. The lazy setters are plain writes.
 */
package app.concurrent;

import app.icons.AtomicHelper;

/**
 * Implementation using synchronized blocks instead of
 * AtomicReferenceFieldUpdater.
 */
public final class SynchronizedUpdaters extends AtomicHelper {

    @Override
    public final boolean casListeners(DateOps future, Listener expect, Listener update) {
        // Compare and write form one step only against other callers that lock the same future; a
        // direct field write elsewhere is not excluded.
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(DateOps future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(DateOps future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final void lazySetNext(Waiter node, Waiter next) {
        // node.next is volatile, so this is a full volatile write, stronger than a lazySet.
        node.next = next;
    }

    @Override
    public final void lazySetThread(Waiter node, Thread thread) {
        node.thread = thread;
    }
}
