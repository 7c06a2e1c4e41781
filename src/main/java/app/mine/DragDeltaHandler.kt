package app.mine

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

/**
 * A swipeable row's drag step: consumes the pointer change and moves [offset] by the horizontal
 * drag amount. [kind] is the handler's number (0, the only one used).
 */
class DragDeltaHandler(val offset: MutableFloatState, val kind: Int) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        change.consume()
        offset.floatValue += dragAmount.x
    }
}
