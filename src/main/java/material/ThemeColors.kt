package material

import androidx.compose.material3.ColorScheme

/** The material3 color scheme's colors the written-out lambda bodies read, as raw color values. */
class ThemeColors(scheme: ColorScheme) {
    /** ColorScheme.onSurface, for body text. */
    @JvmField
    val textColor: Long = scheme.onSurface.value.toLong()

    /** ColorScheme.onSurfaceVariant, for secondary text. */
    @JvmField
    val subtitleColor: Long = scheme.onSurfaceVariant.value.toLong()

    /** ColorScheme.outlineVariant, the color of dividers and rules. */
    @JvmField
    val dividerColor: Long = scheme.outlineVariant.value.toLong()

    /** ColorScheme.primary. */
    @JvmField
    val accentColor: Long = scheme.primary.value.toLong()
}
