/*
 * Four pointer-input handlers that each suspend on awaitPointerEvent and react to one kind of
 * gesture. The first detects stylus or eraser handwriting. The second counts clicks and starts
 * mouse or touch selection. The third shows and dismisses a hover popup. The fourth records how
 * far a press travelled. State crosses gestures only through the passed holders: TapCounter keeps
 * previousDown and clicks between calls, so reusing one counter is what lets clicks build up.
 */
package app.scroll.fling

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.requestFocus
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isPrimaryPressed
import androidx.compose.ui.util.fastAll
import androidx.compose.ui.util.fastFirstOrNull
import app.clicks.TapCounter
import app.drag.DragDistanceHolder
import app.gestures.pointerSlop
import app.hover.HoverPopupState
import app.mouse.MouseSelectionObserver
import app.pointer.isPrecisePointer
import app.selection.awaitDown
import app.selection.mouseSelection
import app.selection.touchSelectionFirstPress
import app.selection.touchSelectionSubsequentPress
import app.touch.TouchSelectionObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Waits for a stylus or eraser press that moves further than the handwriting slop before the
 * long-press timeout, then focuses the node, reports the slop and consumes the rest of the gesture.
 */
internal suspend fun AwaitPointerEventScope.handleHandwritingGesture(node: HandwritingNode) {
    // Requires an unconsumed down and reads it on the Initial pass, before child handlers see it.
    val firstDown = awaitFirstDown(true, PointerEventPass.Initial)
    if (firstDown.type != PointerType.Stylus && firstDown.type != PointerType.Eraser) {
        return
    }
    // The ranges are half-open, so a press exactly at x == size.width counts as outside.
    val inBounds = firstDown.position.x >= 0f && firstDown.position.x < size.width &&
        firstDown.position.y >= 0f && firstDown.position.y < size.height
    // Outside the bounds of an unfocused node other handlers get the events first.
    val pass = if (!node.focused && !inBounds) PointerEventPass.Main else PointerEventPass.Initial

    var drag: PointerInputChange?
    while (true) {
        val event = awaitPointerEvent(pass)
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == firstDown.id && it.pressed
        }
        // The wait ends with no drag when the first pointer lifts or is consumed, when the
        // long-press timeout has passed, or when the classification equals 2. For example, with a
        // 400 ms timeout a change 450 ms after the down ends it.
        if (change == null ||
            change.uptimeMillis - firstDown.uptimeMillis >= viewConfiguration.longPressTimeoutMillis ||
            event.classification == 2
        ) {
            drag = null
            break
        }
        // Example: with a slop of 2 px, a move from (0,0) to (3,0) gives a distance of 3, which
        // exceeds the slop and starts the drag.
        if ((change.position - firstDown.position).getDistance() > viewConfiguration.handwritingSlop) {
            drag = change
            break
        }
    }
    if (drag == null) {
        return
    }

    if (!node.focused) {
        // Focuses the first focus target in this node's subtree.
        node.requestFocus()
    }
    node.onSlopExceeded.invoke()
    // Consuming the change that crossed the slop stops later handlers from treating it as their
    // own movement.
    drag.consume()

    // Every later change of the same pointer is consumed on the Initial pass until it lifts or
    // another handler consumes it first.
    while (true) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        val change = event.changes.fastFirstOrNull {
            !it.isConsumed && it.id == firstDown.id && it.pressed
        } ?: break
        change.consume()
    }
}

/**
 * Counts consecutive clicks and starts either a mouse selection or a touch selection.
 */
internal suspend fun AwaitPointerEventScope.handleSelectionGesture(
    counter: TapCounter,
    mouseObserver: MouseSelectionObserver,
    touchObserver: TouchSelectionObserver,
) {
    val downEvent = awaitDown()

    val viewConfiguration = counter.viewConfiguration
    val previous = counter.previousDown
    val down = downEvent.changes[0]
    // Example: with a 300 ms timeout, a previous down at 1000 ms, a down at 1200 ms and a distance
    // of 5 below a slop of 8, clicks goes from 1 to 2. A down at 1400 ms resets clicks to 1.
    if (previous != null && down.uptimeMillis - previous.uptimeMillis < viewConfiguration.doubleTapTimeoutMillis) {
        val slop = viewConfiguration.pointerSlop(previous.type)
        if ((previous.position - down.position).getDistance() < slop) {
            counter.clicks++
        } else {
            counter.clicks = 1
        }
    } else {
        counter.clicks = 1
    }
    counter.previousDown = down

    val isPrecise = downEvent.isPrecisePointer
    // A precise pointer without the primary button, or with a consumed change, starts no
    // selection, because the touch branch below is skipped too.
    if (isPrecise && downEvent.buttons.isPrimaryPressed && downEvent.changes.fastAll { !it.isConsumed }) {
        mouseSelection(mouseObserver, counter, downEvent)
        return
    }
    if (!isPrecise) {
        val clicks = counter.clicks
        if (clicks == 1) {
            touchSelectionFirstPress(touchObserver, downEvent)
        } else {
            touchSelectionSubsequentPress(touchObserver, downEvent, clicks)
        }
    }
}

/**
 * Shows the popup when a mouse enters and dismisses it when the mouse leaves.
 */
internal suspend fun AwaitPointerEventScope.handleHoverPopup(scope: CoroutineScope, state: HoverPopupState) {
    val pass = PointerEventPass.Main
    // The loop has no exit and ends only when the coroutine is cancelled.
    while (true) {
        val event = awaitPointerEvent(pass)
        // Only the first change is checked.
        if (event.changes[0].type == PointerType.Mouse) {
            if (event.type == PointerEventType.Enter) {
                // show runs in a new coroutine of scope so the loop keeps reading events, while
                // dismiss is called inline.
                scope.launch { state.show() }
            } else if (event.type == PointerEventType.Exit) {
                state.dismiss()
            }
        }
    }
}

/**
 * Resets the distance on the first press and stores how far the pointer travelled once all pointers are up.
 */
internal suspend fun AwaitPointerEventScope.trackDragDistance(holder: DragDistanceHolder) {
    val down = awaitFirstDown(false, PointerEventPass.Initial)
    // The distance is cleared at the press so a value from the previous gesture does not remain
    // while this one is in progress.
    holder.distance.value = Offset.Zero
    var up: PointerInputChange? = null
    while (up == null) {
        val event = awaitPointerEvent(PointerEventPass.Initial)
        // The wait ends only when every change in one event went up, and the first change's
        // position is used. Example: a down at (10,10) and an up at (40,25) store (30,15).
        if (event.changes.fastAll { it.changedToUp() }) {
            up = event.changes[0]
        }
    }
    holder.distance.value = up.position - down.position
}
