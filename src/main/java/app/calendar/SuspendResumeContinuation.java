package app.calendar;

import app.workspace.actions.ActionDispatcher;
import ib.Continuation;
import kb.ContinuationImpl;

/**
 * Continuation that feeds a resumed result back into ActionDispatcher.dispatch.
 */
public final class SuspendResumeContinuation extends ContinuationImpl {

    public final ActionDispatcher $tmp0;
    public int label;

    public Object result;

    public SuspendResumeContinuation(ActionDispatcher actionDispatcher, Continuation continuation) {
        super(continuation);
        this.$tmp0 = actionDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Kept so dispatch can read the resumed value from this continuation.
        this.result = obj;
        // Sets the sign bit of label before re-entering dispatch, with null as the first argument.
        this.label |= Integer.MIN_VALUE;
        return this.$tmp0.dispatch(null, this);
    }
}
