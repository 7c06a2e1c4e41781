/*
 * Publishes the composition local that carries the theme's Shapes as a static field for Java
 * callers.
 */
package widgets

import androidx.compose.material3.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's LocalShapes, the theme's shapes. */
object ThemeKey {
    @JvmField
    val local: ProvidableCompositionLocal<Shapes> = h2.l4_2.a
}
