/*
 * Exposes the composer's never-written slot marker as static fields under two names. Java code can
 * check remembered values against either one.
 */
package app.state2;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the marker of a slot never written. */
public final class ComposerConstants {
    public static final Object empty = Composer.Companion.getEmpty();

    private ComposerConstants() {
    }

    /** Composer.Empty, under the name other Java callers read. */
    public static final Object EMPTY = empty;
}
