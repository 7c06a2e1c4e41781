/*
 * Continuation frame for AccountBinder.check: key survives a suspension, and invokeSuspend stores
 * the result, sets label's sign bit and calls check again with a null argument and this frame.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CheckContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final AccountBinder owner;

    public CheckContinuation(AccountBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.check(null, this);
    }
}
