/*
 * Continuation frame for SyncManager.toggle: enabled stores the flag across a suspension.
 * invokeSuspend stores the result, sets label's sign bit and re-enters toggle, passing false and
 * this frame.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.SyncManager;

public final class ToggleContinuation extends ContinuationImpl {
    public boolean enabled;
    public Object result;
    public int label;
    public final SyncManager owner;

    public ToggleContinuation(SyncManager target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.toggle(false, this);
    }
}
