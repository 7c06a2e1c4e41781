package e1

/** androidx.compose.foundation.Indication under its R8 name. */
typealias t0_2 = androidx.compose.foundation.Indication
