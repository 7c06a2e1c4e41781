/*
 * Publishes the composition local that carries the theme's Typography as a static field, so Java
 * callers reach it without the object instance.
 */
package widgets

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

/** material3's LocalTypography, the theme's text styles. */
object ThemeStyleKeys {
    @JvmField
    val local: ProvidableCompositionLocal<Typography> = h2.v5_2.a
}
