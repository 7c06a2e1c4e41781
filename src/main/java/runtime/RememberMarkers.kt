/*
 * A static field that Java code compares remembered slot values against.
 */
package runtime

import androidx.compose.runtime.Composer

/** Composer.Empty, the value rememberedValue() returns for a slot that holds nothing yet. */
object RememberMarkers {
    @JvmField
    val empty: Any = Composer.Empty
}
