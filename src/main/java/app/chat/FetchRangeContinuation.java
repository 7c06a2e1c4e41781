/*
 * Resumes a suspended RemoteStore.fetchRange call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchRange with this object plus two null arguments, and wraps a finished
 * result.
 */
package app.chat;

public final class FetchRangeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    /**
     * Holds the latest resume value, written before the re-entry call receives this object.
     */
    public Object result;
    public int label;

    public FetchRangeContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchRange(null, null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
