/*
 * Provides ThemeShapes; with no provider, each read builds a new one from widgets.ThemeKey.local's
 * current value.
 */
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** LocalShapes, read as a [ThemeShapes]. */
object ThemeShapesLocal {
    @JvmField
    val local: ProvidableCompositionLocal<ThemeShapes> = compositionLocalWithComputedDefaultOf { ThemeShapes(widgets.ThemeKey.local.currentValue) }
}
