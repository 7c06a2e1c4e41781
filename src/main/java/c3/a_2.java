/*
 * Calls compose ui's materializeModifier with the arguments in the library's order, composer
 * first, while callers pass the modifier first.
 */
package c3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * compose ui's modifier materialization (ComposedModifier.kt, materializeModifier) for code that
 * emits its layout nodes itself: it is published to inline code only, so Kotlin outside the library
 * can't call it.
 */
public final class a_2 {
    private a_2() {
    }

    /** [modifier] with its composed elements resolved in [composer] (materializeModifier). */
    public static Modifier c(Modifier modifier, Composer composer) {
        // Materializing expands composed elements against this composer, so it must run during
        // composition with the current composer.
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
