package material

import androidx.compose.material3.ColorScheme

/** The material3 color scheme's colors the Java copies read, as raw color values. */
class ThemeSpacing(scheme: ColorScheme) {
    /** ColorScheme.primary. */
    @JvmField
    val accent: Long = scheme.primary.value.toLong()

    /** ColorScheme.onSurfaceVariant, for secondary icons and text. */
    @JvmField
    val subdued: Long = scheme.onSurfaceVariant.value.toLong()

    /** ColorScheme.outlineVariant, the color of dividers and rules. */
    @JvmField
    val outline: Long = scheme.outlineVariant.value.toLong()

    /** ColorScheme.background. */
    @JvmField
    val background: Long = scheme.background.value.toLong()
}
