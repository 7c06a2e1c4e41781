/*
 * Continuation frame for the static ActionBinder.restoreSession. Argument, model, options and
 * index hold its state across suspensions, and invokeSuspend records the result, sets label's sign
 * bit and re-enters restoreSession with the owner and this frame.
 */
package app.account;

import app.core.ActionBinder;

import app.support.BiometricState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.model.UserSummary;

public final class FetchContinuation extends ContinuationImpl {
    public Object argument;

    public UserSummary model;

    public BiometricState options;

    public int index;

    public Object result;
    public int label;
    public final ActionBinder owner;

    public FetchContinuation(ActionBinder target, ContinuationImpl completion) {
        super(completion);
        this.owner = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return ActionBinder.restoreSession(this.owner, this);
    }
}
