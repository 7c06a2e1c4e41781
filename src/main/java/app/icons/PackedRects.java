package app.icons;

import androidx.compose.ui.geometry.Rect;

/**
 * Reverses float packing into a rectangle with absolute edges.
 */
public abstract class PackedRects {
    /**
     * Builds a rect whose top-left corner is packed in [packed1] and whose width and height are
     * packed in [packed2].
     */
    public static final Rect unpackRect(long packed1, long packed2) {
        float left = Float.intBitsToFloat((int) (packed1 >> 32));
        float top = Float.intBitsToFloat((int) (packed1 & 0xffffffffL));
        // The second pair holds sizes, so edges are offsets: left 10 with width 5 gives right 15.
        float right = Float.intBitsToFloat((int) (packed2 >> 32)) + left;
        float bottom = Float.intBitsToFloat((int) (packed2 & 0xffffffffL)) + top;
        return new Rect(left, top, right, bottom);
    }
}
