/*
 * Reaches the library's Row and Column scope objects from Java.
 */
package k1;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * The Row and Column scope modifiers (compose foundation-layout RowScopeInstance and
 * ColumnScopeInstance, internal objects) for code that emits its rows and columns itself.
 */
public final class u1_2 {
    private u1_2() {
    }

    /** Modifier.weight(weight) of a child of a Row, filling its share. */
    public static Modifier a(float weight) {
        // Starts from an empty Modifier, so callers chain it onto theirs with then. The library
        // requires weight > 0 and throws IllegalArgumentException otherwise.
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }

    /** Modifier.align(alignment) of a child of a Column. */
    public static Modifier alignInColumn(Alignment.Horizontal alignment) {
        // Also starts from an empty Modifier; the alignment takes effect only on a direct child of
        // a Column.
        return ColumnScopeInstance.INSTANCE.align(Modifier.Companion, alignment);
    }
}
