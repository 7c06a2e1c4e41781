/*
 * Captures an int and a float and, when invoked with a Composer, draws LeadScoreMedal with them;
 * the constructor's third int is not stored, and the flags passed on come from
 * updateChangedFlags(1).
 */
package app.customer;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import rb.SuspendFunction2;

public final class FloatLambda implements SuspendFunction2 {

    public final int state;
    public final float value;

    public FloatLambda(float f, int i, int i2) {
        this.state = i;
        this.value = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = ComposeHelpers.updateChangedFlags(1);
        LeadScoreMedalKt.LeadScoreMedal(this.state, this.value, composer, i);
        return Unit.INSTANCE;
    }
}
