/*
 * Resumes a suspended RemoteStore.fetchProfile call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchProfile with this object plus one null argument, and wraps a finished
 * result.
 */
package app.chat;

public final class FetchProfileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchProfileContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchProfile(null, this);
        // Identity comparison works because the suspended marker is a single enum constant.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
