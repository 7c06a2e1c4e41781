/*
 * Single constant holding the NonZero path fill type for callers.
 */
package p3

import androidx.compose.ui.graphics.PathFillType

/** VectorKt's defaults under their R8 name: [a] is DefaultFillType (NonZero). */
object h0_2 {
    val a: PathFillType = PathFillType.NonZero
}
