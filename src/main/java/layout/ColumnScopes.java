/*
 * Lets Java code give a Column child weight 1, so it takes the height the column has left.
 */
package layout;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * A child of a Column (foundation-layout's ColumnScopeInstance, internal to Kotlin callers):
 * Modifier.weight(1f), taking the height the column has left.
 */
public final class ColumnScopes {
    private ColumnScopes() {
    }

    public static Modifier inColumn(Modifier modifier) {
        // fill true makes the child take its whole share even when its content needs less.
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1.0f, true);
    }
}
