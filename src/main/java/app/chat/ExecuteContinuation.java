/*
 * Resumes a suspended SuspendHelper.execute call: invokeSuspend records the resume value, flags
 * the label, re-enters execute with this object plus two null arguments, and wraps a finished
 * result in ResultBox.
 */
package app.chat;

import app.network.HttpClientHolder;
import app.support.SuspendHelper;

public final class ExecuteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpClientHolder holder;
    public Object result;
    /**
     * Setting the sign bit is idempotent: label 0 becomes Integer.MIN_VALUE, and label 1 becomes
     * -2147483647.
     */
    public int label;

    public ExecuteContinuation(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        result = SuspendHelper.execute(null, null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
