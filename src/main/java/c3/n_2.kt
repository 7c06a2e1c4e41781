/*
 * Exposes the empty Modifier as a static field that Java callers can chain modifiers from.
 */
package c3

import androidx.compose.ui.Modifier

/** androidx.compose.ui.Modifier.Companion under its R8 name: [a] is the empty Modifier. */
object n_2 {
    @JvmField
    val a: Modifier.Companion = Modifier
}
