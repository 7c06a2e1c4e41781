package app.chat;

import app.cookie.CacheNode;

public final class SendRequestContinuation extends kb.c_2 {
    public final CacheNode node;
    public Object result;
    public int label;

    public SendRequestContinuation(CacheNode node, kb.c_2 completion) {
        super(completion);
        this.node = node;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters CacheNode.sendRequest with four null arguments and this object. A suspended
        // marker is returned unchanged, and any other value is wrapped.
        result = this.node.sendRequest(null, null, null, null, this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
