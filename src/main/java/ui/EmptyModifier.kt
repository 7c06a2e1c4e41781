/*
 * Exposes the empty Modifier companion as a static field that Java code can read.
 */
package ui

import androidx.compose.ui.Modifier

/** Modifier.Companion, the empty modifier. */
object EmptyModifier {
    @JvmField
    val instance: Modifier = Modifier
}
