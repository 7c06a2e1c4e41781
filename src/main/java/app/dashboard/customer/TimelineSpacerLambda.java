package app.dashboard.customer;

import app.state2.Composer;
import ui.ModifierCompanion;
import ui.Modifier;
import core.Unit;
import decoration.ModifierExtensions;
import functions.SuspendFunction2;
import material.LocalTypography;
import material.ThemeSpacing;
import layout.BoxLayout;
import layout.SizeModifiers;
import graphics.ColorSpace;
import graphics.ColorSpaces;

/**
 * Draws a fixed-size box filled with the theme track colour and a 1-unit border in the stored
 * colour.
 */
public final class TimelineSpacerLambda implements SuspendFunction2 {

    /**
     * Despite its name, this value is used as the border colour; the box size comes from
     * ListComponentsKt.spacing.
     */
    public final long spacing;

    public TimelineSpacerLambda(long spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerImpl = (Composer) composer;
        int i = (Integer) flags;
        // Skips drawing when bit 0 is clear and the low two bits read 2 (unchanged).
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier timelineLineModifier = SizeModifiers.size(ModifierCompanion.INSTANCE, ListComponentsKt.spacing);
            long baseTrackColor = ((ThemeSpacing) composerImpl.consume(LocalTypography.key)).trackColor;
            ColorSpace colorSpace = ColorSpaces.DEFAULT;
            // The background is applied before the border, so the border is drawn over the filled
            // box.
            Modifier finalLineColor = ModifierExtensions.border(ModifierExtensions.background(timelineLineModifier, baseTrackColor, colorSpace), 1, spacing, colorSpace);
            BoxLayout.box(finalLineColor, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
