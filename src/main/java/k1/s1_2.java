/*
 * Exposes Row's measure policy as a static Java method, so code that emits a Row's layout node
 * itself can supply the policy.
 */
package k1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Row's measure policy (compose foundation-layout Row.kt, rowMeasurePolicy), published to inline
 * code only, so Kotlin outside the library can't call it.
 */
public final class s1_2 {
    private s1_2() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, Composer composer, int changed) {
        // The library function is composable, so the composer must be the current one of the
        // calling composition and changed must be the caller's bits for the two arguments.
        return RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
