/*
 * Builds a compose ImageVector from raw numbers. The constructor sets up one ImageVector.Builder,
 * addPath appends filled paths to it in call order, and build finishes it into an IconPainter.
 * Mask bits are tested as powers of two, so tint color bit 5 is 32 and auto mirror bit 7 is 128.
 */
package vector

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import color.SolidBrush

/**
 * compose-ui's ImageVector.Builder for Java callers: sizes in raw dp, the tint packed in a long,
 * and [default] marking with the builder's bit numbering (tint color 5, tint blend mode 6, auto
 * mirror 7) the arguments that take its defaults. Only the default blend mode (SrcIn) is used.
 */
class ImageVectorBuilder(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    default: Int,
) {
    /**
     * Example: default 32 ignores tintColor and leaves the tint Unspecified, while default 0 reads
     * tintColor as packed Color bits through toULong; default 128 forces autoMirror false.
     */
    private val builder = ImageVector.Builder(
        name = name,
        defaultWidth = defaultWidth.dp,
        defaultHeight = defaultHeight.dp,
        viewportWidth = viewportWidth,
        viewportHeight = viewportHeight,
        tintColor = if (default and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        tintBlendMode = BlendMode.SrcIn,
        autoMirror = if (default and 128 != 0) false else autoMirror,
    )

    fun build(): IconPainter = IconPainter(builder.build())

    companion object {
        /** Adds a path of [nodes] (PathNodes) filled with [fill]; fill type 1 is even-odd. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<*>, fillType: Int, fill: SolidBrush) {
            // The cast is unchecked, so a non-PathNode element fails only when the list is read.
            // Any fillType other than 1 gives NonZero.
            @Suppress("UNCHECKED_CAST")
            builder.builder.addPath(
                pathData = nodes as List<PathNode>,
                pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
                fill = fill.brush,
            )
        }
    }
}
