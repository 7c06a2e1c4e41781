package app.state2

/** The Compose runtime's MutableState under the name the written-out code gives it. */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>
