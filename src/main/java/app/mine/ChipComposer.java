/*
 * Captures a label, three long values and a ChipVisualSpec so that a later two-argument call can
 * render them through LabelText.
 */
package app.mine;

import kotlin.Unit;
import functions.SuspendFunction2;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ChipComposer implements SuspendFunction2 {
    public final long borderValue;

    public final long endValue;

    /**
     * Passed unchanged as the last argument to LabelText.
     */
    public final int flags;

    public final String label;

    public final long startValue;

    public final ChipVisualSpec spec;

    public ChipComposer(String str, long j, long j2, long j3, ChipVisualSpec chipVisualSpec, int i, int i2) {
        this.label = str;
        this.startValue = j;
        this.endValue = j2;
        this.borderValue = j3;
        this.spec = chipVisualSpec;
        this.flags = i2;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The changed value is only unboxed, which fails if it is not an Integer; the flags passed
        // on are rebuilt from 1.
        AccountComposablesKt.LabelText(this.label, this.startValue, this.endValue, this.borderValue, this.spec, (Composer) composer, ComposeHelpers.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
