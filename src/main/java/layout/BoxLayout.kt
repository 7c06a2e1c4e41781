/*
 * Builds Box measure policies from an alignment and the min-constraints flag, both from the same
 * o_2.d call. policy returns the result inside ScrollState, which compares by the inner policy;
 * boxPolicy returns it bare.
 */
package layout

import androidx.compose.ui.Alignment
import k1.o_2
import placement.ScrollState

/** Box's measure policy (maybeCachedBoxMeasurePolicy) for the Java copies of inlined Box calls. */
object BoxLayout {
    @JvmStatic
    fun policy(alignment: Alignment, propagateMinConstraints: Boolean): ScrollState =
        ScrollState(o_2.d(alignment, propagateMinConstraints))

    /** Box's measure policy itself (maybeCachedBoxMeasurePolicy), for the written-out layout calls. */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): androidx.compose.ui.layout.MeasurePolicy =
        o_2.d(alignment, propagateMinConstraints)
}
