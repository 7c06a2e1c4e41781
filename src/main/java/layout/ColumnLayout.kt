/*
 * Builds Column measure policies from a vertical arrangement and a horizontal alignment, passing
 * the composer and changed flags on to s_2.a. column returns the result inside LayoutState, whose
 * equality follows the inner policy, so two calls with equal policies give equal values.
 * columnPolicy returns it bare, for callers that want a plain MeasurePolicy.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import k1.s_2

/** Column's measure policy (columnMeasurePolicy) for the Java copies of inlined Column calls. */
object ColumnLayout {
    @JvmStatic
    fun column(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): LayoutState =
        LayoutState(s_2.a(verticalArrangement, horizontalAlignment, composer, changed))

    /** Column's measure policy itself (columnMeasurePolicy), for the written-out layout calls. */
    @JvmStatic
    fun columnPolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
        s_2.a(verticalArrangement, horizontalAlignment, composer, changed)
}
