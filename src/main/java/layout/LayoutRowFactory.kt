/*
 * Builds Row measure policies from a horizontal arrangement and a vertical alignment, passing the
 * composer and changed flags on to s1_2.a. row returns the result inside LayoutRowState, whose
 * equality follows the inner policy, so two calls with equal policies give equal values. rowPolicy
 * returns it bare, for callers that want a plain MeasurePolicy.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import k1.s1_2

/** Row's measure policy (rowMeasurePolicy) for the Java copies of inlined Row calls. */
object LayoutRowFactory {
    @JvmStatic
    fun row(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): LayoutRowState =
        LayoutRowState(s1_2.a(horizontalArrangement, verticalAlignment, composer, changed))

    /** Row's measure policy itself (rowMeasurePolicy), for the written-out layout calls. */
    @JvmStatic
    fun rowPolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): androidx.compose.ui.layout.MeasurePolicy =
        s1_2.a(horizontalArrangement, verticalAlignment, composer, changed)
}
