package app.modifier

/** The empty Modifier (Modifier.Companion) under the name the settings page uses. */
typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
