package app.motion

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset
import gestures.FlingState

/** The target of a fling's steps: its [logic] scrolls by each step's offset. */
class FlingDecay(@JvmField val logic: Logic) {
    /** Scrolls [scope] along the axis of [axis] and reports the offset consumed. */
    class Logic(@JvmField val scope: ScrollScope, private val axis: FlingState) {
        /** Scrolls by [offset] ([source] is the nested-scroll source, 1 for a fling) and returns what was consumed. */
        fun performScroll(scope: ScrollScope, offset: Offset, source: Int): Offset = axis.asOffset(scope.scrollBy(axis.asFloat(offset)))
    }
}
