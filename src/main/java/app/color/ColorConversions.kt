package app.color

import androidx.compose.ui.graphics.TransformOrigin

/**
 * Compose's packing of two floats into one long (as Offset and TransformOrigin store them), for
 * the Java copies of library lambdas that compute such values.
 */
object ColorConversions {
    /** [x] in the high 32 bits and [y] in the low 32 bits, each as its float bits. */
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /** The TransformOrigin of the pivot fractions packed by [pack], boxed as a state holds it. */
    @JvmStatic
    fun transformOrigin(packed: Long): Any =
        TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}
