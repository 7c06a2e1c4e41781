/*
 * Resumes a suspended RemoteStore.fetchOwner call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchOwner with this object plus two null arguments, and wraps a finished
 * result.
 */
package app.chat;

public final class FetchOwnerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchOwnerContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchOwner(null, null, this);
        // Identity comparison works because the suspended marker is a single enum constant.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
