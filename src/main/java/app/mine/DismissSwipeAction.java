/*
 * Reads the shared offset and asks the settle function to move the feature by -1 or 1 if the
 * offset went far enough to that side and that side is not locked. It then resets the offset to 0
 * in every case.
 */
package app.mine;

import kotlin.Unit;
import rb.Callback;
import functions.SuspendFunction2;
import app.state.BusinessFeature;
import androidx.compose.runtime.MutableFloatState;

public final class DismissSwipeAction implements Callback {
    public final boolean startLocked;
    public final SuspendFunction2 onSettle;
    public final BusinessFeature state;
    public final boolean endLocked;
    public final MutableFloatState offset;

    public DismissSwipeAction(BusinessFeature state, MutableFloatState offset, SuspendFunction2 onSettle, boolean startLocked, boolean endLocked) {
        this.startLocked = startLocked;
        this.onSettle = onSettle;
        this.state = state;
        this.endLocked = endLocked;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        MutableFloatState current = offset;

        float position = current.getFloatValue();

        SuspendFunction2 settle = onSettle;
        BusinessFeature feature = state;

        // a drag past 28 either way settles towards that side unless it is locked
        if (position < -28.0F && !startLocked) {
            settle.invoke(feature, -1);
        } else if (current.getFloatValue() > 28.0F && !endLocked) {
            settle.invoke(feature, 1);
        }
        current.setFloatValue(0.0F);

        return Unit.INSTANCE;
    }
}
