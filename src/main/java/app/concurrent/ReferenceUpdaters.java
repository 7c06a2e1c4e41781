/*
 * Implements the AtomicHelper operations with five AtomicReferenceFieldUpdater instances supplied
 * by the caller. Compare-and-set goes to the listeners, value and waiters fields of a DateOps, and
 * lazy writes go to the thread and next fields of a Waiter. Each compare-and-set method tries once
 * and retries only while the field still reads the expected reference, so false means another
 * reference was seen.
 */
package app.concurrent;

import app.icons.AtomicHelper;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Helper using AtomicReferenceFieldUpdaters for atomic operations
 * on DateOps and Waiter's volatile fields.
 */
public final class ReferenceUpdaters extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater;
    public final AtomicReferenceFieldUpdater<DateOps, Waiter> waiterUpdater;
    public final AtomicReferenceFieldUpdater<DateOps, Listener> listenerUpdater;
    public final AtomicReferenceFieldUpdater<DateOps, Object> valueUpdater;

    /**
     * The updaters are stored as given. A null one surfaces as a NullPointerException only when
     * the matching operation is first called.
     */
    public ReferenceUpdaters(
            AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater,
            AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater,
            AtomicReferenceFieldUpdater<DateOps, Waiter> waiterUpdater,
            AtomicReferenceFieldUpdater<DateOps, Listener> listenerUpdater,
            AtomicReferenceFieldUpdater<DateOps, Object> valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.listenerUpdater = listenerUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final boolean casListeners(DateOps future, Listener expect, Listener update) {
        AtomicReferenceFieldUpdater<DateOps, Listener> updater;
        // The loop retries only if compareAndSet failed yet get still returns expect. If listeners
        // was L1 and another thread set L2, get returns L2 and the method returns false.
        do {
            updater = listenerUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(DateOps future, Object expect, Object update) {
        AtomicReferenceFieldUpdater<DateOps, Object> updater;
        do {
            updater = valueUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casWaiters(DateOps future, Waiter expect, Waiter update) {
        AtomicReferenceFieldUpdater<DateOps, Waiter> updater;
        do {
            updater = waiterUpdater;
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect);
        return false;
    }

    @Override
    public final void lazySetNext(Waiter node, Waiter next) {
        // lazySet is an ordered store without a full fence, so other threads may see the new link
        // later than they would see a volatile write.
        nextUpdater.lazySet(node, next);
    }

    @Override
    public final void lazySetThread(Waiter node, Thread thread) {
        threadUpdater.lazySet(node, thread);
    }
}
