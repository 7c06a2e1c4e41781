package app.chat;

import app.core.APIManager;

public final class SendRequestRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final APIManager node;
    public Object result;
    public int label;

    public SendRequestRetryContinuation(APIManager node, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters APIManager.initVisitor with four null arguments and this object. A
        // suspended marker passes up unchanged, and any other result gets wrapped.
        result = this.node.initVisitor(null, null, null, null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
