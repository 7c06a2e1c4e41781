package app.chat;

public final class FetchCursorContinuation extends kb.c_2 {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchCursorContinuation(RemoteStore store, kb.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchCursor, which takes only this object. The suspended marker returns
        // unchanged, and other results are wrapped.
        result = this.store.fetchCursor(this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
