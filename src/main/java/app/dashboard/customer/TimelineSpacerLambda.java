/*
 * Draws one small framed box for the timeline. It builds a modifier from Modifier.Companion with
 * 10, layers a colour taken from the ColorScheme provided by the composition, adds a border of
 * width 1 in the stored colour, and hands the result to a drawing call. This happens only when the
 * composer does not skip.
 */
package app.dashboard.customer;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import h2.t0_2;
import h2.u0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimelineSpacerLambda implements Function2 {

    /**
     * Despite its name, this value is used as the border colour; the box size is ListComponents'
     * Spacing (10 dp).
     */
    public final long spacing;

    public TimelineSpacerLambda(long spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composerImpl = (Composer) composer;
        int i = (Integer) flags;
        // Flags whose low bits are 2 (bit 1 set, bit 0 clear) let the composer skip; 0, 1 or 3
        // draw the box.
        if (composerImpl.shouldExecute((i & 3) != 2, i & 1)) {
            Modifier timelineLineModifier = k1.x1_2.i(Modifier.Companion, 10.0F);
            long baseTrackColor = t0_2.r((ColorScheme) composerImpl.consume(u0_2.a));
            // The same rectangle shape is used for the colour layer and for the border.
            Shape colorSpace = RectangleShapeKt.getRectangleShape();
            Modifier finalLineColor = e1.m_2.border(e1.m_2.g(timelineLineModifier, baseTrackColor, colorSpace), 1, spacing, colorSpace);
            k1.o_2.a(finalLineColor, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
