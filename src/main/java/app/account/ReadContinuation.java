/*
 * Continuation frame for AccountBinder.read: name and file survive a suspension, and invokeSuspend
 * stores the result, sets label's sign bit and calls read again with this frame alone.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.resources.ResourceProvider;

public final class ReadContinuation extends ContinuationImpl {
    public String name;
    public ResourceProvider file;
    public Object result;
    public int label;
    public final AccountBinder owner;

    public ReadContinuation(AccountBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.read(this);
    }
}
