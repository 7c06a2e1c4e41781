package k1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** foundation-layout's Arrangement for Java callers, with raw dp values. */
object i_2 {
    /** Arrangement.spacedBy(space). */
    @JvmStatic
    fun g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.SpaceBetween. */
    @JvmField
    val e: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /** Arrangement.Start. */
    @JvmField
    val d: Arrangement.Horizontal = Arrangement.Start

    /** Arrangement.spacedBy(space), the dp value given as an Int. */
    @JvmStatic
    fun g(space: Int): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Arrangement.Start, a Row's default arrangement. */
    @JvmField
    val a: Arrangement.Horizontal = Arrangement.Start
}
