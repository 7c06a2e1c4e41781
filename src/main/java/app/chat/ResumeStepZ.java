/*
 * Continuation that resumes RemoteStore.fetchNotice: invokeSuspend records the resumed value in
 * result, flags label, and re-enters fetchNotice on the store fixed at construction, passing null
 * for its argument and this object as the continuation.
 */
package app.chat;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStepZ extends ContinuationImpl {
    public Object result;
    public int label;

    public final RemoteStore outer;

    public ResumeStepZ(
            final RemoteStore store,
            final ContinuationImpl completion
    ) {
        super(completion);
        this.outer = store;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.result = value;
        // Only the sign bit is set and the low bits are kept; label 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        final Object outcome = this.outer.fetchNotice(null, this);
        // COROUTINE_SUSPENDED passes through untouched; any other outcome is wrapped in a kotlin.Result.
        return (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) ? outcome : ResultBox.of(outcome);
    }
}
