package app.state2

/** androidx.compose.runtime.ProvidableCompositionLocal under its R8 name, of any value type. */
typealias k2_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
