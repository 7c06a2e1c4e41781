/*
 * A suspension frame for SelectionGestures.detectDrag that keeps the pointer scope, the selection
 * observer, the current pointer event and the last result across suspensions. On resume it stores
 * the result, sets the sign bit of label, and calls detectDrag again with itself as the
 * continuation.
 */
package app.ui.coroutines;

import app.async.Resumable;
import app.continuation.ContinuationBase;
import app.icons.SelectionGestures;
import app.pointer.PointerChange;
import app.pointer.PointerScope;
import app.selection.SelectionObserver;

public final class TextFieldContinuation extends ContinuationBase {
    public PointerScope scope;
    public SelectionObserver selection;
    public PointerChange event;
    public Object result;
    public int label;

    public TextFieldContinuation(final Resumable completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SelectionGestures.detectDrag(null, null, null, this);
    }
}
