@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui2

import androidx.compose.material3.internal.AnchoredDragScope
import kotlin.jvm.internal.Ref

/**
 * The per-frame block of a sheet animation: drags the sheet to each animated value with its
 * velocity and remembers the value in [previous]. Only variant 0 exists.
 */
internal class OffsetUpdater(
    val scope: AnchoredDragScope?,
    val previous: Ref.FloatRef,
    val variant: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        scope!!.dragTo(value, velocity)
        previous.element = value
    }
}
