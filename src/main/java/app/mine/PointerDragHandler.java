/*
 * Installs a drag gesture on a pointer input scope. It builds several handlers around one shared
 * float offset, including a DismissSwipeAction that settles the feature once a drag passes the
 * threshold, and then suspends while the gesture is collected.
 */
package app.mine;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import functions.SuspendFunction2;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.mapping.PositionMapper;
import app.state.BusinessFeature;
import app.motion.DragDefaults;
import app.motion.DragGesture;
import app.motion.ScrollUtils;
import androidx.compose.runtime.MutableFloatState;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final MutableFloatState offset;
    public final boolean startLocked;
    public final SuspendFunction2 onSettle;
    public final BusinessFeature state;
    public final boolean endLocked;

    public PointerDragHandler(BusinessFeature state, MutableFloatState offset, SuspendFunction2 onSettle, boolean startLocked, boolean endLocked) {
        this.offset = offset;
        this.startLocked = startLocked;
        this.onSettle = onSettle;
        this.state = state;
        this.endLocked = endLocked;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {

        PointerInputScope scope = pointerInputScope;

        MutableFloatState current = offset;

        // Every handler receives the same offset state, so all of them work on one position value.
        ResetVolumeAction resetVolumeAction = new ResetVolumeAction(current, 0);

        // The lock flags and the settle function are passed through unchanged, so
        // DismissSwipeAction decides whether a released drag settles to either side.
        DismissSwipeAction dismissSwipeAction = new DismissSwipeAction(state, current, onSettle, startLocked, endLocked);

        PositionMapper positionMapper = new PositionMapper(15, current);

        DragDeltaHandler dragDeltaHandler = new DragDeltaHandler(current, 0);

        float threshold = DragDefaults.threshold;

        DragGesture dragGesture = new DragGesture(resetVolumeAction, dragDeltaHandler, dismissSwipeAction, positionMapper, null, 1);

        // Collection runs as a suspending call. When it suspends, the coroutine marker is returned
        // as is so the caller resumes later; otherwise the handler finishes with Unit.
        Object collectInContext = ScrollUtils.collectInContext(scope, dragGesture, continuation);

        if (collectInContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectInContext;
        }

        return Unit.INSTANCE;
    }

}
