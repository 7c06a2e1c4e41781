/*
 * Forwards modifier materialization to a_2, so callers of either class get the same modifier, with
 * its composed elements expanded in the given composer.
 */
package c3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Modifier materialization (materializeModifier) under the type name a Java copy gives it (see a_2). */
public final class ModifierFactory {
    private ModifierFactory() {
    }

    /** The modifier with its composed elements materialized for the current composition. */
    public static Modifier c(Modifier modifier, Composer composer) {
        return a_2.c(modifier, composer);
    }
}
