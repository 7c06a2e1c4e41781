/*
 * Renders one of two account sections for a stored UI state and callback, picked by variant.
 * Variant 0 opens the payment section, and any other value opens the logout section.
 */
package app.mine;

import kotlin.Unit;
import functions.Callback;
import functions.SuspendFunction2;
import app.state.WaicUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ComposeInvoker1 implements SuspendFunction2 {
    public final Callback callback;
    public final int flags;
    public final WaicUiState state;
    public final int variant;

    public ComposeInvoker1(WaicUiState waicUiState, Callback callback, int i, int i2) {
        this.variant = i2;
        this.state = waicUiState;
        this.callback = callback;
        // OR-ed with 1 before being turned into changed flags on each call.
        this.flags = i;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Flags are rebuilt from the stored value with bit 1 set, so stored flags of 6
                // give the helper 7. The incoming changed value is unboxed but not passed on.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ((Integer) changed).intValue();
                AccountComposablesKt.openPaymentSection(this.state, this.callback, composer2, updatedFlags);
                break;
            default:
                Composer composer3 = (Composer) composer;
                int updatedFlags2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ((Integer) changed).intValue();
                AccountComposablesKt.LogoutSection(this.state, this.callback, composer3, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
