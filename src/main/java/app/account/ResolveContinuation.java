package app.account;

import binding.ActionBinder;

import continuations.ContinuationImpl;

import coroutines.Continuation;

/**
 * Saved state of the suspended resolve call on the action binder.
 */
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
        // Sign bit flags resumption; the null argument is replaced by saved state.
        this.label |= 0x80000000;
        return ActionBinder.resolve(this.owner, null, this);
    }
}
