/*
 * Exposes Column's measure policy as a static Java method, so code that emits a Column's layout
 * node itself can supply the policy.
 */
package k1;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * Column's measure policy (compose foundation-layout Column.kt, columnMeasurePolicy), published to
 * inline code only, so Kotlin outside the library can't call it.
 */
public final class s_2 {
    private s_2() {
    }

    public static MeasurePolicy a(Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, Composer composer, int changed) {
        // The library function is composable, so the composer must be the current one of the
        // calling composition and changed must be the caller's bits for the two arguments.
        return ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, changed);
    }
}
