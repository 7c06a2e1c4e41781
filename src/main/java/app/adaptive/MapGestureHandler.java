/*
 * Supplies pointer-input handling in two configurations, selected by constructor and stored in
 * gestureKind. Each passes the pointer scope and continuation to d3_2.d together with a g1.g0_2
 * built from four handler objects. Those handlers share mapState, touchThreshold and gestureScope.
 * Kind 0 also gives the rb.a_2 callback to its DrawerStateAction, while kind 1 gives the v0_2
 * state to two DrawerStateAction handlers.
 */
package app.adaptive;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.compose.ContentLambda3;
import app.compose.MultiActionLambda;
import app.leadform.TaskRunner;

import app.motion.d3_2;
import app.motion.l0_2;

import app.state2.v0_2;

public final class MapGestureHandler implements PointerInputEventHandler {
    public final int gestureKind;
    public final c1.c_2 mapState;
    public final float touchThreshold;
    /**
     * Holds an rb.a_2 in kind 0 and a v0_2 in kind 1; invoke casts it according to gestureKind.
     */
    public final Object gestureCallback;
    public final cc.u_2 gestureScope;

    public MapGestureHandler(c1.c_2 animatable, float threshold, rb.a_2 callback, cc.u_2 coroutineScope) {
            gestureKind = 0;
            mapState = animatable;
            touchThreshold = threshold;
            gestureCallback = callback;
            gestureScope = coroutineScope;
        }

    /**
     * Unlike the kind 0 constructor, this one takes the coroutine scope first.
     */
    public MapGestureHandler(cc.u_2 coroutineScope, c1.c_2 animatable, float threshold, v0_2 state) {
            gestureKind = 1;
            gestureScope = coroutineScope;
            mapState = animatable;
            touchThreshold = threshold;
            gestureCallback = state;
        }

    @Override
    public final Object invoke(w3.x_2 pointerScope, ib.c_2 continuation) {
        int kind = this.gestureKind;
        Object callbackValue = this.gestureCallback;
        float threshold = this.touchThreshold;
        c1.c_2 animatable = this.mapState;
        cc.u_2 coroutineScope = this.gestureScope;
        // This value is returned whenever the gesture call completes without suspending.
        Object unit = db.f0_2.a;
        jb.a_2 suspended = jb.a_2.COROUTINE_SUSPENDED;
        switch (kind) {
            case 0: {
                rb.a_2 callback = (rb.a_2) callbackValue;
                float defaultSlop = l0_2.a;
                Object result = d3_2.d(pointerScope, new g1.g0_2(new e1.q_2(8), new ContentLambda3(animatable, 3, coroutineScope), new DrawerStateAction(animatable, threshold, callback, coroutineScope), new TaskRunner(coroutineScope, 11, animatable), null, 1), continuation);
                // Hand back the suspension marker, otherwise Unit
                return result == suspended ? result : unit;
            }
            default: {
                v0_2 state = (v0_2) callbackValue;
                // Kind 1 pairs a DragOffsetHandler with two differently built DrawerStateAction
                // handlers. All of them see the same animatable, threshold and scope, and the two
                // DrawerStateAction handlers also receive the state.
                g1.g0_2 scrollGesture = new g1.g0_2(new MultiActionLambda(coroutineScope, 7, animatable), new DragOffsetHandler(animatable, threshold, coroutineScope), new DrawerStateAction(animatable, threshold, coroutineScope, state), new DrawerStateAction(coroutineScope, animatable, threshold, state), null, 0);
                float defaultSlop = l0_2.a;
                Object result = d3_2.d(pointerScope, scrollGesture, continuation);
                // The result is checked the same way as in kind 0, so callers get the suspension
                // marker or the completion value.
                return result == suspended ? result : unit;
            }
        }
    }
}
