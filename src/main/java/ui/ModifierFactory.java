/*
 * Materializes a modifier against the composer, expanding composed modifiers for the current
 * composition, and takes the modifier as the first argument. The second overload also wraps the
 * result as a UiModifier.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** compose-ui's materializeModifier, in the argument order the Java callers use. */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    public static Modifier materialize(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** materialize, for the Java callers that keep the result as a UiModifier. */
    public static UiModifier materialize(Modifier modifier, runtime.UiComposer composer) {
        // UiModifier.of hands back a result that is already a UiModifier, so wrappers never nest.
        return UiModifier.of(ComposedModifierKt.materializeModifier(composer, modifier));
    }
}
