/*
 * Re-exports b_2's centre alignment as a static field, so both classes hand out the same Alignment
 * object.
 */
package c3;

import androidx.compose.ui.Alignment;

/** androidx.compose.ui.Alignment.Companion under the type name a Java copy gives it (see b_2). */
public final class AlignmentCompanion {
    /** Alignment.Center. */
    public static final Alignment V = b_2.V;

    private AlignmentCompanion() {
    }
}
