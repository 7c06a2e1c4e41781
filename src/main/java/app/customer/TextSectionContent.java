/*
 * Stores a label, a score, a selection flag and Compose flags, and on invoke renders
 * ContactFormKt.ScoreGauge with them through the supplied Composer, returning Unit.
 */
package app.customer;

import kotlin.Unit;
import functions.SuspendFunction2;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class TextSectionContent implements SuspendFunction2 {
    public final String label;
    public final int score;
    public final boolean selected;
    public final int changed;
    public final int defaults;

    public TextSectionContent(String str, int i, boolean z, int i2, int i3) {
        this.label = str;
        this.score = i;
        this.selected = z;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest bit of changed first, so 6 becomes 7, before the helper adjusts it.
        int flags = ComposeHelpers.updateChangedFlags(this.changed | 1);
        ContactFormKt.ScoreGauge(this.label, this.score, this.selected, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
