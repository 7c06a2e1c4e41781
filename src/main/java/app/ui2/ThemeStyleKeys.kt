package app.ui2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.state2.CompositionKey

/** material3's LocalTypography, read as a [ThemeStyles]. */
object ThemeStyleKeys {
    @JvmField
    val local: CompositionKey = CompositionKey(widgets.ThemeStyleKeys.local) { themeStylesOf(it as Typography) }

    /**
     * The same styles as a composition local of [ThemeStyles] that Java callers consume directly;
     * unless provided, its value is computed from LocalTypography where it is read.
     */
    @JvmField
    val LOCAL: androidx.compose.runtime.ProvidableCompositionLocal<ThemeStyles> =
        androidx.compose.runtime.compositionLocalWithComputedDefaultOf { themeStylesOf(widgets.ThemeStyleKeys.local.currentValue) }
}

/** The text styles of [typography]; each emphasized style is its role's style in medium weight. */
fun themeStylesOf(typography: Typography): ThemeStyles = with(typography) {
    fun TextStyle.emphasized() = copy(fontWeight = FontWeight.Medium)
    ThemeStyles(
        displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
        titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
        displayLarge.emphasized(), displayMedium.emphasized(), displaySmall.emphasized(),
        headlineLarge.emphasized(), headlineMedium.emphasized(), headlineSmall.emphasized(),
        titleLarge.emphasized(), titleMedium.emphasized(), titleSmall.emphasized(),
        bodyLarge.emphasized(), bodyMedium.emphasized(), bodySmall.emphasized(),
        labelLarge.emphasized(), labelMedium.emphasized(), labelSmall.emphasized(),
    )
}

/** The style of captions and notes: bodySmall. */
val ThemeStyles.caption: TextStyle get() = bodySmall
