/*
 * Holds compose Alignment constants as static fields, some wrapped in ModifierAlignment or
 * ModifierArrangement so they carry those types while aligning exactly as the wrapped alignment
 * does. Static fields are initialized in declaration order, so the aliases lower down
 * (rowAlignment, columnAlignment, Center) read fields that are already set; rowAlignment is the
 * very object held in centerVertically.
 */
package ui;

import androidx.compose.ui.Alignment;

/** compose-ui's Alignment.Companion constants, for the Java copies of inlined layout calls. */
public final class AlignmentCompanion {
    /** Alignment.Start. */
    public static final Alignment.Horizontal start = Alignment.Companion.getStart();
    /** Alignment.CenterHorizontally. */
    public static final ModifierAlignment centerHorizontally = new ModifierAlignment(Alignment.Companion.getCenterHorizontally());
    /** Alignment.CenterVertically. */
    public static final ModifierArrangement centerVertically = new ModifierArrangement(Alignment.Companion.getCenterVertically());
    /** Alignment.TopStart. */
    public static final Alignment topStart = Alignment.Companion.getTopStart();

    /**
     * The private constructor means the class only holds static fields.
     */
    private AlignmentCompanion() {
    }

    /** Alignment.Center, the content alignment of a Box. */
    public static final Alignment boxAlignment = Alignment.Companion.getCenter();
    /** Alignment.CenterVertically, the vertical alignment of a Row. */
    public static final ModifierArrangement rowAlignment = centerVertically;
    /** Alignment.Start, the horizontal alignment of a Column. */
    public static final ModifierAlignment columnAlignment = new ModifierAlignment(start);

    /** Alignment.Center, under the name other Java callers read. */
    public static final Alignment Center = boxAlignment;
}
