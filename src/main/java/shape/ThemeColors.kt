/*
 * Delegates outline creation to the wrapped Shape and compares wrappers by that shape.
 */
package shape

import androidx.compose.ui.graphics.Shape

/** A material3 theme shape (Shapes.medium …) under the type name the Java copies give it. */
class ThemeColors(private val shape: Shape) : Shape by shape {
    /**
     * Never equals the unwrapped shape.
     */
    override fun equals(other: Any?): Boolean = other is ThemeColors && other.shape == shape

    override fun hashCode(): Int = shape.hashCode()
}
