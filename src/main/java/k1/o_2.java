/*
 * Gives Java callers two Box entry points of foundation-layout: the measure policy of a Box, and
 * an empty Box emitted into the composition.
 */
package k1;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Box helpers of compose foundation-layout (Box.kt) under the name R8 gave them: the cached box
 * measure policy is published to inline code only, so Kotlin outside the library can't call it.
 */
public final class o_2 {
    private o_2() {
    }

    /** The measure policy of a Box with [alignment] (maybeCachedBoxMeasurePolicy). */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        // The policy returned may be a shared one, so callers must not treat it as a fresh
        // instance per call.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** An empty Box (Box(modifier)). */
    public static void a(Modifier modifier, Composer composer, int changed) {
        // The caller's changed bits for the modifier go through unchanged to the library Box.
        BoxKt.Box(modifier, composer, changed);
    }
}
