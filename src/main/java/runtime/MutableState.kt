package runtime

/** Compose's MutableState, untyped, under the name the customer form bodies give it. */
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
