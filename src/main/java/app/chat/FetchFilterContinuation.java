/*
 * Resumes a suspended RemoteStore.fetchFilter call: invokeSuspend records the resume value, flags
 * the label, re-enters fetchFilter with this object plus one null argument, and wraps a finished
 * result.
 */
package app.chat;

public final class FetchFilterContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final RemoteStore store;
    public Object result;
    /**
     * Setting the sign bit is idempotent: label 0 becomes Integer.MIN_VALUE, and label 1 becomes
     * -2147483647.
     */
    public int label;

    public FetchFilterContinuation(RemoteStore store, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = this.store.fetchFilter(null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
