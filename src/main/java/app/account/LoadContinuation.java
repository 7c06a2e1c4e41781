/*
 * Continuation frame for AccountBinder.load: key survives a suspension, and invokeSuspend stores
 * the result, sets label's sign bit and calls load again with this frame as its only argument.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int label;
    public final AccountBinder owner;

    public LoadContinuation(AccountBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
