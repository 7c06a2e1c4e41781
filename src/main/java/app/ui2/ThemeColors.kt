package app.ui2

/** The theme colors as packed longs (material.ThemeColors). */
typealias ThemeColors = material.ThemeColors

/** The color of secondary, muted text: the scheme's onSurfaceVariant. */
val material.ThemeColors.mutedColor: Long get() = subtitleColor
