/*
 * Gets a Column policy from layout.ColumnLayout.column and places it inside this package's
 * LayoutState, so the result holds a layout.LayoutState and compares by it.
 */
package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

/** Column's measure policy (columnMeasurePolicy) for the Java copies of inlined Column calls. */
object ColumnLayout {
    @JvmStatic
    fun create(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): LayoutState =
        LayoutState(layout.ColumnLayout.column(verticalArrangement, horizontalAlignment, composer, changed))
}
