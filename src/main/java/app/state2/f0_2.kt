package app.state2

/** The Compose runtime's composer under its R8 name, as the settings sections import it. */
typealias f0_2 = androidx.compose.runtime.Composer
