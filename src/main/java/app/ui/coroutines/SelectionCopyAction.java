/*
 * A pointer callback that forwards gesture input to a SelectionObserver according to kind. Kinds 0
 * and 1 both take a PointerChange, report its position change as a drag, and then consume the
 * event. Any other kind treats the argument as a PointerOffset and starts a selection at its
 * packed offset, using the default adjustment mode.
 */
package app.ui.coroutines;

import app.functions.Callback1;
import app.geometry.PointerOffset;
import app.layout.AdjustmentMode;
import app.lang.Unit;
import app.pointer.PointerChange;
import app.pointer.PointerChanges;
import app.selection.SelectionObserver;

public final class SelectionCopyAction implements Callback1 {
    public final int kind;
    public final SelectionObserver observer;

    public SelectionCopyAction(final SelectionObserver observer, final int kind) {
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                // packed holds both coordinates in one long and is passed to onStart unchanged.
                final long offset = ((PointerOffset)o).packed;
                final AdjustmentMode adjustment = SelectionDefaults.adjustment;
                this.observer.onStart(offset, adjustment);
                break;
            }
            case 1: {
                final PointerChange event = (PointerChange)o;
                final long j = PointerChanges.positionChange(event, false);
                this.observer.onDrag(j);
                // The change is consumed only after onDrag has received the delta, so the observer
                // always sees the movement before it is marked as handled.
                event.consume();
                break;
            }
            case 0: {
                final PointerChange event2 = (PointerChange)o;
                final long j2 = PointerChanges.positionChange(event2, false);
                this.observer.onDrag(j2);
                event2.consume();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
