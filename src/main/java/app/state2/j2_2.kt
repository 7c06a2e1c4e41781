package app.state2

/** The Compose runtime's State under its R8 name. */
typealias j2_2 = androidx.compose.runtime.State<Any?>
