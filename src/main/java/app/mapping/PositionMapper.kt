/*
 * Resets a swipeable row's shared offset state to zero when invoked; composables reading
 * offset.floatValue then redraw the row at its rest position.
 */
package app.mapping

import androidx.compose.runtime.MutableFloatState

/**
 * The drag-cancel action of a swipeable row: puts [offset] back to 0, as a finished drag does after
 * it settles. [kind] is the action's number among the row's actions (15, the only one used).
 */
class PositionMapper(val kind: Int, val offset: MutableFloatState) : () -> Unit {
    override fun invoke() {
        offset.floatValue = 0f
    }
}
