package app.state2

/** The Compose runtime's composer under the name the Mine slots cast it to. */
typealias UiComposer = androidx.compose.runtime.Composer
