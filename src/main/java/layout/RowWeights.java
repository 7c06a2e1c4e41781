/*
 * Lets Java code build a Row child's weight modifier, always with fill true.
 */
package layout;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** Modifier.weight(weight) of a child of a Row (foundation-layout's RowScopeInstance, internal to Kotlin callers). */
public final class RowWeights {
    private RowWeights() {
    }

    public static Modifier weighted(float weight) {
        // Starting from Modifier.Companion means the result holds the weight alone.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
