package c3

/** The empty Modifier (Modifier.Companion) under its R8 name. */
typealias ModifierCompanion = androidx.compose.ui.Modifier.Companion
