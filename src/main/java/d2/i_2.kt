/*
 * Builds the cached draw logic for a selection handle. The content is drawn first; then, while the
 * visibility callback answers true, a circle is drawn with one quarter square filled over it.
 */
package d2

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/**
 * The draw block of a text selection handle (foundation's drawSelectionHandle, R8 name): a disc of
 * [color] with one square corner pointing at the selection, drawn over the content while
 * [iconVisible] returns true. [isLeft] puts the square corner top-right (start handle), else top-left.
 */
class i_2(
    private val color: Long,
    private val iconVisible: rb.a_2,
    private val isLeft: Boolean,
) : rb.c_2<CacheDrawScope, DrawResult> {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        // The radius is half the width. With a width of 24, the disc is centred at (12, 12) and
        // the corner square spans 12×12.
        val radius = scope.size.width / 2f
        val handleColor = Color(color.toULong())
        return scope.onDrawWithContent {
            drawContent()
            // The result is compared with true, so a null or false result leaves only the content
            // drawn.
            if (iconVisible.invoke() == true) {
                drawCircle(handleColor, radius, Offset(radius, radius))
                // For a left handle the square starts at (radius, 0), which is the top-right
                // quarter. Otherwise it starts at the origin, the top-left quarter.
                drawRect(handleColor, if (isLeft) Offset(radius, 0f) else Offset.Zero, Size(radius, radius))
            }
        }
    }
}
