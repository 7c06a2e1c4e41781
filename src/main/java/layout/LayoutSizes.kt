package layout

import androidx.compose.foundation.layout.Arrangement
import k1.i_2

/** foundation-layout's Arrangement for Java callers, with raw dp values. */
object LayoutSizes {
    /** Arrangement.Top. */
    @JvmField
    val top: Arrangement.Vertical = Arrangement.Top

    /** Arrangement.Start. */
    @JvmField
    val start: Arrangement.Horizontal = i_2.d

    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = i_2.g(space)
}
