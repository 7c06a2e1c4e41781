/*
 * Resumes a suspended RemoteStore.fetchDefault call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchDefault with only this object, and wraps a finished result in
 * ResultBox.
 */
package app.chat;

public final class FetchDefaultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchDefaultContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchDefault(this);
        // Identity comparison works because the suspended marker is a single enum constant, and
        // that marker goes up unwrapped.
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
