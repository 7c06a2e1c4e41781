package app.chat;

public final class FetchFileContinuation extends kb.c_2 {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchFileContinuation(RemoteStore store, kb.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchFile with null arguments and this object. A suspended marker goes
        // straight back, and other results get wrapped.
        result = this.store.fetchFile(null, null, this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
