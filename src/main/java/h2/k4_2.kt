package h2

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Shapes

/**
 * androidx.compose.material3.Shapes under its R8 name, with its shapes under the letters R8 gave
 * its fields (declaration order: a extraSmall, b small, c medium, d large, e extraLarge).
 */
typealias k4_2 = Shapes

/** extraSmall. */
val Shapes.a: CornerBasedShape get() = extraSmall

/** small. */
val Shapes.b: CornerBasedShape get() = small

/** medium. */
val Shapes.c: CornerBasedShape get() = medium

/** large. */
val Shapes.d: CornerBasedShape get() = large

/** extraLarge. */
val Shapes.e: CornerBasedShape get() = extraLarge
