/*
 * Exposes the composer's empty-slot marker as a static field for identity checks.
 */
package l2

import androidx.compose.runtime.Composer

/** Composer.Companion under its R8 name: [a] is Composer.Empty, the marker of an empty slot. */
object k_2 {
    @JvmField
    val a: Any = Composer.Empty
}
