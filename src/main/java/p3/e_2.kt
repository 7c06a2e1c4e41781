/*
 * Builds an ImageVector from plain numeric arguments: sizes become dp, the tint arrives as a
 * packed long, and a bit mask marks defaulted arguments. Paths are added through the static a,
 * which reaches into the private builder, and b returns the built vector. The sequence that fits
 * this is to construct, call a once per path, then call b.
 */
package p3

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * ImageVector.Builder under its R8 name, made the way the compiled sources make it: sizes as raw
 * dp values, the tint packed in a long, and [default] marking with the builder's bit numbering
 * (tint colour 5, tint blend mode 6) the arguments that take the builder's defaults. The shrunk
 * build only ever leaves the blend mode at its default (SrcIn).
 */
class e_2(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    @Suppress("UNUSED_PARAMETER") tintBlendMode: Int,
    autoMirror: Boolean,
    default: Int,
) {
    /**
     * Only bit 5 (value 32) is tested: when it is set the tint is Color.Unspecified whatever
     * tintColor holds, and when it is clear the long is reinterpreted as a Color. The
     * tintBlendMode argument is ignored and SrcIn is always passed.
     */
    private val builder = ImageVector.Builder(
        name,
        defaultWidth.dp,
        defaultHeight.dp,
        viewportWidth,
        viewportHeight,
        if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        BlendMode.SrcIn,
        autoMirror,
    )

    /** build(). */
    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, fillType, fill = fill): fill type 0 is NonZero, 1 EvenOdd. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun a(builder: e_2, pathData: List<*>, fillType: Int, fill: Brush?) {
            // Any fillType other than 1, such as 0 or 2, maps to NonZero; the other path settings
            // stay at addPath's defaults.
            builder.builder.addPath(
                pathData as List<PathNode>,
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill,
            )
        }
    }
}
