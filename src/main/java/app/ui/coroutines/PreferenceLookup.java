/*
 * A deferred index lookup whose behaviour depends on kind. Kind 0 maps the index to a line number
 * through the paragraphs of the LayoutResult cast from the target's e field. Kind 1 builds an
 * IndexedState from the index, 0.0F and the callback. Any other kind passes the index to a
 * Callback1 and returns Unit.
 */
package app.ui.coroutines;

import app.functions.Callback;
import app.functions.Callback1;
import app.lang.Unit;
import app.paging.IndexedState;
import app.textlayout.LayoutResult;

public final class PreferenceLookup implements Callback {
    public final int kind;
    public final Object target;
    public final int index;

    public PreferenceLookup(final int index, final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((LayoutResult) ((androidx.datastore.preferences.protobuf.k_2) this.target).e).paragraphs.lineForOffset(this.index);
            case 1: {
                final Callback callback = (Callback) this.target;
                return new IndexedState(this.index, 0.0F, callback);
            }
            default: {
                ((Callback1) this.target).invoke(this.index);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shortcut constructor for kind 1, equivalent to PreferenceLookup(index, 1, callback).
     */
    public PreferenceLookup(final int index, final Callback callback) {
        this.kind = 1;
        this.index = index;
        this.target = callback;
    }
}
