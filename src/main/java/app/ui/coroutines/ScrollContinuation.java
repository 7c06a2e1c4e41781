/*
 * A suspension frame for ItemUiState.awaitScroll that keeps the item and the last result across
 * suspensions. On resume it records the result, sets the sign bit of label, and calls awaitScroll
 * on the owning state again with itself as the continuation.
 */
package app.ui.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public ItemUiState item;
    public Object result;
    public int label;
    public final ItemUiState owner;

    public ScrollContinuation(final ItemUiState owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitScroll(this);
    }
}
