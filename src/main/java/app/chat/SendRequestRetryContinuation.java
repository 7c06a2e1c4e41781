package app.chat;

import app.cookie.CacheNode;

public final class SendRequestRetryContinuation extends kb.c_2 {
    public final CacheNode node;
    public Object result;
    public int label;

    public SendRequestRetryContinuation(CacheNode node, kb.c_2 completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters CacheNode.sendRequestRetry with four null arguments and this object. A
        // suspended marker passes up unchanged, and any other result gets wrapped.
        result = this.node.sendRequestRetry(null, null, null, null, this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
