package layoutkit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** foundation-layout's Arrangement for the Java copies, with raw dp values. */
object LayoutSizes {
    /** Arrangement.Start. */
    @JvmField
    val start: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun spaced(space: Float): ArrangementHelper = ArrangementHelper(Arrangement.spacedBy(space.dp))
}
