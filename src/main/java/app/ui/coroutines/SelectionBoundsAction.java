/*
 * A semantics callback that publishes information about a selection handle. On each call it reads
 * the navigator's current position and sets Customer.key on the receiver to a HandleInfo. That
 * HandleInfo holds the start or end handle, the position, a left or right anchor, and whether the
 * position is specified.
 */
package app.ui.coroutines;

import app.functions.Callback1;
import app.lang.Unit;
import app.selection.Handle;
import app.semantics.PropertyReceiver;

public final class SelectionBoundsAction implements Callback1 {
    public final AppNavigator navigator;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionBoundsAction(final AppNavigator navigator,
                                 final boolean isStart,
                                 final boolean isLeft) {
        this.navigator = navigator;
        this.isStart = isStart;
        this.isLeft = isLeft;
    }

    @Override
    public final Object invoke(final Object o) {
        final PropertyReceiver receiver = (PropertyReceiver) o;
        // The position is read once, so the stored offset and the visibility flag always describe
        // the same value.
        final long position = this.navigator.getPosition();
        // 9205357640488583168L is the packed "unspecified" position (two float NaNs).
        receiver.set(Customer.key,
                new HandleInfo(isStart ? Handle.SelectionStart : Handle.SelectionEnd,
                        position, isLeft ? HandleAnchor.Left : HandleAnchor.Right,
                        (0x7fffffff7fffffffL & position) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
