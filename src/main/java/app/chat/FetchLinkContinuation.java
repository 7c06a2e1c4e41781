/*
 * Resumes a suspended RemoteStore.fetchLink call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchLink with this object plus one null argument, and wraps a finished
 * result.
 */
package app.chat;

public final class FetchLinkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchLinkContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchLink(null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        // Only a finished result reaches here, so the suspended marker never gets wrapped.
        return ResultBox.of(result);
    }
}
