/*
 * Continuation frame for AccountBinder.process. Name, tag, type and file survive a suspension, and
 * invokeSuspend stores the result, sets label's sign bit and re-enters process with two null
 * arguments and this frame.
 */
package app.account;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.resources.ResourceProvider;

public final class ProcessContinuation extends ContinuationImpl {
    public String name;
    public String tag;
    public String type;
    public ResourceProvider file;

    public Object result;
    public int label;
    public final AccountBinder owner;

    public ProcessContinuation(AccountBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.process(null, null, this);
    }
}
