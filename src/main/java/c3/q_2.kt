package c3

/** androidx.compose.ui.Modifier under its R8 name. */
typealias q_2 = androidx.compose.ui.Modifier
