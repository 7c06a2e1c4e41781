/*
 * Exposes Composer.Empty as a static Java field, against which remembered slot values are
 * compared.
 */
package runtime

import androidx.compose.runtime.Composer

/** Holds Composer.Empty, the value rememberedValue() returns for a slot that holds nothing yet. */
object ComposerDefaults {
    @JvmField
    val Empty: Any = Composer.Empty
}
