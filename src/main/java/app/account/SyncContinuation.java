/*
 * Continuation frame for AccountBinder.sync with no saved locals. invokeSuspend stores the result,
 * sets label's sign bit and calls sync again with a null argument and this frame.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AccountBinder owner;

    public SyncContinuation(AccountBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.sync(null, this);
    }
}
