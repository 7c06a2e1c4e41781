package app.ui2

/** The composition local of the theme colors (material.ThemeColorsLocal). */
typealias ThemeColorKeys = material.ThemeColorsLocal
