/*
 * Gets a Row policy from layout.LayoutRowFactory.row and places it inside this package's
 * LayoutRowState, so the result holds a layout.LayoutRowState and compares by it.
 */
package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Row's measure policy (rowMeasurePolicy) for the Java copies of inlined Row calls. */
object LayoutRowFactory {
    @JvmStatic
    fun create(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): LayoutRowState =
        LayoutRowState(layout.LayoutRowFactory.row(horizontalArrangement, verticalAlignment, composer, changed))
}
