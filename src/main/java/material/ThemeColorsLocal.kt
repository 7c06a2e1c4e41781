/*
 * Provides ThemeColors; with no provider, each read computes one by wrapping h2.u0_2.a's current
 * value.
 */
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** LocalColorScheme, read as a [ThemeColors]. */
object ThemeColorsLocal {
    @JvmField
    val local: ProvidableCompositionLocal<ThemeColors> = compositionLocalWithComputedDefaultOf { ThemeColors(h2.u0_2.a.currentValue) }
}
