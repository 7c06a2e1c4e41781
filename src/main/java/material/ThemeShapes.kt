package material

import androidx.compose.material3.Shapes
import shape.ThemeColors

/** The material3 theme shapes the Java copies read. */
class ThemeShapes(shapes: Shapes) {
    /** Shapes.medium. */
    @JvmField
    val defaultShape: ThemeColors = ThemeColors(shapes.medium)

    /** Shapes.small. */
    @JvmField
    val smallShape: ThemeColors = ThemeColors(shapes.small)
}
