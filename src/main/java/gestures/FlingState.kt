package gestures

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset

/**
 * The axis helpers of foundation's scrolling logic (internal to foundation): a scroll's
 * [orientation] and whether its direction is reversed.
 */
class FlingState(private val orientation: Orientation, private val reverseDirection: Boolean) {
    /** The value with the sign the scroll direction gives it. */
    fun orient(value: Float): Float = if (reverseDirection) -value else value

    /** The value as an offset along the scroll axis. */
    fun asOffset(value: Float): Offset = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)

    /** The offset's length along the scroll axis. */
    fun asFloat(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y
}
