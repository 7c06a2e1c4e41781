package app.motion

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * compose foundation's detectTapGestures (TapGestureDetector.kt) for Java callers: R8 left the
 * long-press and tap callbacks and dropped the others, and [mask] marks with detectTapGestures' own
 * bit numbering (double tap 1, long press 2, press 4, tap 8) the callbacks left at their default.
 * Returns COROUTINE_SUSPENDED while it waits for the pointer, as a suspend call does.
 */
object c3_2 {
    @JvmStatic
    fun d(
        scope: PointerInputScope,
        onLongPress: ((Offset) -> Unit)?,
        onTap: ((Offset) -> Unit)?,
        continuation: Continuation<Unit>,
        mask: Int,
    ): Any? {
        val detect: suspend () -> Unit = {
            scope.detectTapGestures(
                onLongPress = if (mask and 2 != 0) null else onLongPress,
                onTap = if (mask and 8 != 0) null else onTap,
            )
        }
        return detect.startCoroutineUninterceptedOrReturn(continuation)
    }
}
