package r4

/** Compose's FontWeight under its R8 name; its weights (X, Y, ...) are read through the companion. */
typealias k_2 = androidx.compose.ui.text.font.FontWeight
