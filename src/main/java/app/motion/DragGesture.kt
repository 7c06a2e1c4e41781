package app.motion

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * One drag gesture, as PointerInputScope.detectDragGestures runs it for each gesture: waits for a
 * press and the touch slop, reports the start, every drag step, and the end (or the cancel when the
 * pointer is lost). With an [orientationLock] the drag amounts keep only that axis. [kind] is the
 * gesture's number (1, the only one used). ScrollUtils.collectInContext runs it once per gesture.
 */
class DragGesture(
    val onDragStart: Function1<Offset, Any?>,
    val onDrag: (PointerInputChange, Offset) -> Unit,
    val onDragEnd: Function0<Any?>,
    val onDragCancel: Function0<Any?>,
    val orientationLock: Orientation?,
    val kind: Int,
) {
    /** The gesture, from the press to the release or the loss of the pointer. */
    suspend fun AwaitPointerEventScope.awaitGesture() {
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero
        val start = awaitTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        } ?: return
        onDragStart(down.position)
        onDrag(start, lock(overSlop))
        val finished = drag(start.id) { change -> onDrag(change, lock(change.positionChange())) }
        if (finished) onDragEnd() else onDragCancel()
    }

    private fun lock(amount: Offset): Offset = when (orientationLock) {
        Orientation.Horizontal -> Offset(amount.x, 0f)
        Orientation.Vertical -> Offset(0f, amount.y)
        null -> amount
    }
}
