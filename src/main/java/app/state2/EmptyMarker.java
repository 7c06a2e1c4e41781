/*
 * Reads the composer's empty-slot marker once, when the class loads, into a single field for Java
 * code that inspects remembered slots.
 */
package app.state2;

import androidx.compose.runtime.Composer;

/** The composer's empty-slot marker (Composer.Companion.getEmpty()) under the name callers use. */
public final class EmptyMarker {
    /** What rememberedValue() returns for a slot nothing was remembered in; compare by identity. */
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private EmptyMarker() {
    }
}
