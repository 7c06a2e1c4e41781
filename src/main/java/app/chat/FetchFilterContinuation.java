package app.chat;

/**
 * Or-ing in the sign bit in invokeSuspend keeps the label's low state bits. A label of 1 becomes
 * 0x80000001.
 */
public final class FetchFilterContinuation extends kb.c_2 {
    public final RemoteStore store;
    public Object result;
    public int label;

    public FetchFilterContinuation(RemoteStore store, kb.c_2 completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetchFilter with this object. A suspended marker is passed up unchanged, and
        // any other result is wrapped.
        result = this.store.fetchFilter(null, this);
        if (result == jb.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return new db.n_2(result);
    }
}
