package app.chat;

import app.core.APIManager;

public final class SendRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final APIManager node;
    public Object result;
    public int label;

    public SendRequestContinuation(APIManager node, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters APIManager.fetchEmbedToken with four null arguments and this object. A suspended
        // marker is returned unchanged, and any other value is wrapped.
        result = this.node.fetchEmbedToken(null, null, null, null, this);
        if (result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBox.of(result);
    }
}
