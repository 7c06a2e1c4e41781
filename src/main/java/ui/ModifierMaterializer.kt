/*
 * A static entry point that forwards to ModifierFactory.materialize, which reverses the argument
 * order for materializeModifier.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** compose-ui's materializeModifier, with the modifier first (see [ModifierFactory]). */
object ModifierMaterializer {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = ModifierFactory.materialize(modifier, composer)
}
