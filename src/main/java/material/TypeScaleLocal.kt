/*
 * Provides TypeScale; with no provider, each read builds a new one from
 * widgets.ThemeStyleKeys.local's current value.
 */
package material

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

/** LocalTypography, read as a [TypeScale]. */
object TypeScaleLocal {
    @JvmField
    val local: ProvidableCompositionLocal<TypeScale> = compositionLocalWithComputedDefaultOf { TypeScale(widgets.ThemeStyleKeys.local.currentValue) }
}
