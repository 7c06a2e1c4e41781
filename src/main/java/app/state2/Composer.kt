package app.state2

/** The Compose runtime's composer under the name the form sections import it by. */
typealias Composer = androidx.compose.runtime.Composer
