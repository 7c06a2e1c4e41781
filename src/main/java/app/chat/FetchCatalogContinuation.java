package app.chat;

public final class FetchCatalogContinuation extends kb.c_2 {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchCatalogContinuation(RemoteStore store, kb.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchCatalog with this object. COROUTINE_SUSPENDED returns as is, and any
        // other result is wrapped before going back.
        result = this.store.fetchCatalog(null, null, this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
