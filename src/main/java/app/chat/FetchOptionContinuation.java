/*
 * Resumes a suspended RemoteStore.fetchOption call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchOption with this object plus three null arguments, and wraps a
 * finished result.
 */
package app.chat;

public final class FetchOptionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchOptionContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchOption(null, null, null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Only a finished result reaches here, so the suspended marker never gets wrapped.
        return ResultBox.of(result);
    }
}
