package app.chat;

public final class FetchAssetContinuation extends kb.c_2 {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchAssetContinuation(RemoteStore store, kb.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchAsset with this object. COROUTINE_SUSPENDED is returned unchanged so the
        // caller suspends, and anything else is wrapped.
        result = this.store.fetchAsset(null, this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
