/*
 * Caches each of Alignment.Companion's alignments in a static field once, when the class
 * initializes. The nine two-dimensional ones are typed Alignment. The three vertical-only ones are
 * typed Alignment.Vertical and the three horizontal-only ones Alignment.Horizontal, the types Row
 * and Column take for their cross-axis alignment.
 */
package c3;

import androidx.compose.ui.Alignment;

/**
 * androidx.compose.ui.Alignment.Companion under its R8 name: its alignments as static fields, in
 * the order the companion declares them (R TopStart ... Z BottomEnd, a0 Top, b0 CenterVertically,
 * c0 Bottom, d0 Start, e0 CenterHorizontally, f0 End).
 */
public final class b_2 {
    /**
     * R through Z run row by row, from top to bottom, and from start to end within each row.
     */
    public static final Alignment R = Alignment.Companion.getTopStart();
    public static final Alignment S = Alignment.Companion.getTopCenter();
    public static final Alignment T = Alignment.Companion.getTopEnd();
    public static final Alignment U = Alignment.Companion.getCenterStart();
    public static final Alignment V = Alignment.Companion.getCenter();
    public static final Alignment W = Alignment.Companion.getCenterEnd();
    public static final Alignment X = Alignment.Companion.getBottomStart();
    public static final Alignment Y = Alignment.Companion.getBottomCenter();
    public static final Alignment Z = Alignment.Companion.getBottomEnd();
    /**
     * Vertical-only alignments place children within a row's height.
     */
    public static final Alignment.Vertical a0 = Alignment.Companion.getTop();
    public static final Alignment.Vertical b0 = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical c0 = Alignment.Companion.getBottom();
    /**
     * Horizontal-only alignments place children within a column's width.
     */
    public static final Alignment.Horizontal d0 = Alignment.Companion.getStart();
    public static final Alignment.Horizontal e0 = Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Horizontal f0 = Alignment.Companion.getEnd();

    private b_2() {
    }
}
