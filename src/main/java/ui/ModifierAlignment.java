/*
 * Wraps a horizontal Alignment and delegates align to it; equality and hash come from the wrapped
 * alignment, so two wrappers around equal alignments compare equal.
 */
package ui;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * A horizontal alignment (compose-ui's Alignment.Horizontal) under the type name the Java copies of
 * inlined Column calls give it; it aligns as the wrapped one does.
 */
public final class ModifierAlignment implements Alignment.Horizontal {
    private final Alignment.Horizontal alignment;

    public ModifierAlignment(Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }

    @Override
    public boolean equals(Object other) {
        // Only another wrapper can be equal, so a bare Alignment.Horizontal is never equal to its
        // wrapper, even when it is the wrapped object itself.
        return other instanceof ModifierAlignment && ((ModifierAlignment) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return alignment.hashCode();
    }
}
