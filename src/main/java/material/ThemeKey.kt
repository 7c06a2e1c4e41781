/*
 * Pairs widgets.ThemeKey.local with a converter that casts each value to Shapes and wraps it.
 */
package material

import androidx.compose.material3.Shapes
import app.state2.CompositionKey

/** LocalShapes, consumed as a ThemeShapes. */
object ThemeKey {
    @JvmField
    val key: CompositionKey = CompositionKey(widgets.ThemeKey.local) { ThemeShapes(it as Shapes) }
}
