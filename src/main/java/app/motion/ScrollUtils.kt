@file:JvmName("ScrollUtils")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.motion

import androidx.compose.foundation.gestures.awaitEachGesture
import app.common.CallbackSet
import androidx.compose.ui.geometry.Offset
import app.input.MotionAxis
import androidx.compose.ui.input.pointer.PointerInputChange as TouchSample
import app.node.GestureNode
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope as PointerEventScope
import androidx.compose.foundation.gestures.Orientation as Project
import androidx.compose.ui.input.pointer.PointerInputScope
import app.state.BufferHolder
import androidx.compose.ui.input.pointer.util.VelocityTracker

private typealias ObjectVector = androidx.compose.runtime.collection.MutableVector<Any?>

/**
 * Shared callback set created with the argument 11; callers use this one instance.
 */
@JvmField
val defaultPointerCallback = CallbackSet(11)

/**
 * Averages the position of [move] over the last three samples kept in [holder],
 * projects it onto the axis picked by [scrollInstruction] when [project] is set,
 * and feeds the result, shifted by [deltaT], to the node's velocity tracker.
 */
fun dispatchScroll(
    nestedScrollContext: GestureNode,
    move: TouchSample,
    project: Project?,
    scrollInstruction: MotionAxis,
    holder: BufferHolder,
    deltaT: Offset,
) {
    val buffer = holder.buffer as ObjectVector
    var output_x = move.position.x
    var output_y = move.position.y

    // A press edge (pressed now, not before) empties the three-sample buffer, so averaging starts
    // fresh for each press.
    val settling = isSettling(move)
    if (settling) {
        holder.index = 0
        buffer.clear()
    }

    // Press and release edge frames are not averaged; they keep the raw position.
    val isOutputFrame = !isDragging(move) && !isSettling(move)
    if (isOutputFrame) {
        // Once three samples are stored, the oldest slot is overwritten in turn.
        if (buffer.size == 3) {
            // Once full, holder.index marks the oldest slot and moves forward after each
            // overwrite.
            buffer.set(holder.index++, move)
        } else {
            buffer.add(move)
        }

        // Wrap the slot index so it stays in 0..2.
        if (holder.index == 3) {
            holder.index = 0
        }

        var sum_x = 0f
        for (i in 0 until buffer.size) {
            sum_x += (buffer.content[i] as TouchSample).position.x
        }
        // A sample was just stored, so size is at least 1. Example: x values 10, 20 and 60 give
        // 30.
        output_x = sum_x / buffer.size
        var sum_y = 0f
        for (i in 0 until buffer.size) {
            sum_y += (buffer.content[i] as TouchSample).position.y
        }
        output_y = sum_y / buffer.size
    }

    val offset =
        Offset(
            x = output_x,
            y = output_y,
        )

    val offset_projected = if (project == null) {
        offset
    } else {
        // Only axis values 1 and 2 pick a component; any other value leaves the offset
        // unprojected.
        val offset_single_axis_projected = when (scrollInstruction.value) {
            1 -> offset.x
            2 -> offset.y
            else -> null
        }

        when {
            offset_single_axis_projected == null -> offset
            // The picked component goes on the axis named by project, and the other axis is
            // zeroed.
            project == Project.Horizontal -> Offset(x = offset_single_axis_projected, y = 0f)
            else -> Offset(x = 0f, y = offset_single_axis_projected)
        }
    }

    (nestedScrollContext.velocityTracker as VelocityTracker).addPosition(move.uptimeMillis, offset_projected + deltaT)
}

/** Returns true when [TouchSample.previousPressed] is set and [TouchSample.pressed] is not. */
fun isDragging(event: TouchSample): Boolean = event.previousPressed && !event.pressed

/** Waits on [pass] until no change of the current pointer event is pressed. */
suspend fun PointerEventScope.awaitFirstEnabled(pass: PointerEventPass) {
    // The current event is checked first, so this returns at once if nothing is pressed.
    var changes = currentEvent.changes
    while (true) {
        var anyPressed = false
        for (index in 0 until changes.size) {
            if (changes[index].pressed) {
                anyPressed = true
                break
            }
        }
        if (!anyPressed) {
            return
        }
        // Later events are awaited on the same pass.
        changes = awaitPointerEvent(pass).changes
    }
}

/** Runs [block] in the pointer event scope of [scope], with the caller's coroutine context. */
suspend fun collectInContext(scope: PointerInputScope, block: suspend PointerEventScope.() -> Unit) {
    // awaitEachGesture captures the caller's context so the block runs with it inside the pointer
    // scope, once per gesture while that context is active.
    scope.awaitEachGesture(block)
}

/** Runs [gesture] in the pointer event scope of [scope], once per gesture, like the block form. */
suspend fun collectInContext(scope: PointerInputScope, gesture: DragGesture) {
    scope.awaitEachGesture { with(gesture) { awaitGesture() } }
}

/** Returns true when [TouchSample.pressed] is set and [TouchSample.previousPressed] is not. */
fun isSettling(event: TouchSample): Boolean = !event.previousPressed && event.pressed

/**
 * Returns the projected position of [motionEvent] minus its projected previous position,
 * or a zero offset when the event is consumed and [enableMouseWheel] is false.
 */
fun computeOffset(motionEvent: TouchSample, project: Project?, scrollInstruction: MotionAxis, enableMouseWheel: Boolean): Offset {
    var previous = motionEvent.previousPosition
    if (project != null) {
        val delta_projected = when (scrollInstruction.value) {
            1 -> previous.x
            2 -> previous.y
            else -> null
        }

        if (delta_projected != null) {
            previous = if (project == Project.Horizontal) {
                Offset(x = delta_projected, y = 0f)
            } else {
                Offset(x = 0f, y = delta_projected)
            }
        }
    }

    // Both positions are projected the same way, so the difference stays on one axis. Example:
    // Horizontal, axis 2, y 50 and previous y 30 give (20, 0).
    val diff = projectAxis(motionEvent, project, scrollInstruction) - previous
    // The diff is computed first, but a consumed event yields zero unless enableMouseWheel is set.
    if (!enableMouseWheel && motionEvent.isConsumed) return Offset(0f, 0f)

    return diff
}

/** Keeps only the component of the position picked by [scrollInstruction], placed on the [project] axis. */
fun projectAxis(motionEvent: TouchSample, project: Project?, scrollInstruction: MotionAxis): Offset {
    if (project == null) {
        return motionEvent.position
    }
    val value = when (scrollInstruction.value) {
        1 -> motionEvent.position.x
        2 -> motionEvent.position.y
        else -> return motionEvent.position
    }
    return if (project == Project.Horizontal) {
        Offset(x = value, y = 0f)
    } else {
        Offset(x = 0f, y = value)
    }
}
