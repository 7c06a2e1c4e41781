/*
 * Wraps a vertical Alignment and delegates align to it; equality and hash come from the wrapped
 * alignment, so two wrappers around equal alignments are equal.
 */
package ui;

import androidx.compose.ui.Alignment;

/**
 * A vertical alignment (compose-ui's Alignment.Vertical) under the type name the Java copies of
 * inlined Row calls give it; it aligns as the wrapped one does.
 */
public final class ModifierArrangement implements Alignment.Vertical {
    private final Alignment.Vertical alignment;

    public ModifierArrangement(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }

    @Override
    public int align(int size, int space) {
        // Vertical alignment takes no layout direction, unlike the horizontal wrapper.
        return alignment.align(size, space);
    }

    @Override
    public boolean equals(Object other) {
        // Only another wrapper can be equal; a bare Alignment.Vertical never is.
        return other instanceof ModifierArrangement && ((ModifierArrangement) other).alignment.equals(alignment);
    }

    @Override
    public int hashCode() {
        return alignment.hashCode();
    }
}
