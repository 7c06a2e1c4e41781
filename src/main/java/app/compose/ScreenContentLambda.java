/*
 * Captures every argument of RadarScreensKt.CustomerSentimentScreen so the screen can be redrawn
 * from a callable that receives only a Composer and a change mask. All three switch branches make
 * the identical call, so kind does not change the outcome. The incoming mask is only unboxed; the
 * flags come from the stored mask instead.
 */
package app.compose;

import app.business.BusinessTopBarActionRequest;
import app.state.BusinessUiState;
import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import db.Unit;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import rb.SuspendFunction2;

/** Composable lambda: CustomerSentimentScreen content. */
public final class ScreenContentLambda implements SuspendFunction2 {

    public final int kind;
    public final BusinessUiState scope;
    public final Function1 onStart;
    public final Function1 onStop;
    public final Function1 onReset;
    public final Callback callback;
    public final BusinessTopBarActionRequest state;
    public final Callback onDone;
    /**
     * Flags captured at construction; invoke always sets bit 0 before passing them through
     * ComposeHelpers.D, so a mask of 6 becomes 7 and a mask of 1 stays 1.
     */
    public final int mask;

    public ScreenContentLambda(BusinessUiState scope, Function1 onStart, Function1 onStop, Function1 onReset, Callback callback, BusinessTopBarActionRequest state, Callback onDone, int mask, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onReset = onReset;
        this.callback = callback;
        this.state = state;
        this.onDone = onDone;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            // Unboxing throws if changedValue is null or not an Integer, and the resulting value
            // is not used.
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposeHelpers.D(this.mask | 1);
                RadarScreensKt.CustomerSentimentScreen(this.scope, this.onStart, this.onStop, this.onReset, this.callback, this.state, this.onDone, composer, changed);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposeHelpers.D(this.mask | 1);
                RadarScreensKt.CustomerSentimentScreen(this.scope, this.onStart, this.onStop, this.onReset, this.callback, this.state, this.onDone, composer, changed);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = ComposeHelpers.D(this.mask | 1);
                RadarScreensKt.CustomerSentimentScreen(this.scope, this.onStart, this.onStop, this.onReset, this.callback, this.state, this.onDone, composer, changed);
                break;
            }
        }

        return Unit.a;
    }
}
