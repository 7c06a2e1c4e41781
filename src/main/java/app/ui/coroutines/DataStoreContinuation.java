/*
 * A suspension frame for SelectionGestures.awaitFirst that keeps the pointer scope and the last
 * result between suspensions. On resume it stores the result, sets the sign bit of label, and
 * calls awaitFirst again with itself as the continuation.
 */
package app.ui.coroutines;

import app.async.Resumable;
import app.continuation.ContinuationBase;
import app.icons.SelectionGestures;
import app.pointer.PointerScope;

public final class DataStoreContinuation extends ContinuationBase {
    public PointerScope scope;
    public Object result;
    public int label;

    public DataStoreContinuation(final Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SelectionGestures.awaitFirst(null, this);
    }
}
