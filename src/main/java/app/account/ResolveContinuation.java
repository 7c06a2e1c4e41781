/*
 * Continuation frame for the static ActionBinder.notifyAiReply, holding only the result and the
 * resume label. invokeSuspend sets label's sign bit and re-enters with the owner, a null argument
 * and this frame.
 */
package app.account;

import app.core.ActionBinder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResolveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActionBinder owner;

    public ResolveContinuation(ActionBinder target, Continuation completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ActionBinder.notifyAiReply(this.owner, null, this);
    }
}
