/*
 * Renders either the privacy settings or the saved-accounts section from a stored UI state, a
 * callback and two one-argument functions. The constructor picks the section: the overload taking
 * the two functions before the callback sets variant 0, and the one taking the callback first sets
 * variant 1. Both paths pass the same arguments in the same order, with flags rebuilt from the
 * stored value plus bit 1.
 */
package app.mine;

import kotlin.Unit;
import functions.Callback;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import app.state.WaicUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ComposeInvoker2 implements SuspendFunction2 {
    public final int flags;
    public final Function1 arg1;
    public final Function1 arg2;
    public final Callback callback;
    public final WaicUiState state;
    public final int variant;

    /**
     * Variant 0 leads to PrivacySettings. The parameter order is what tells the two overloads
     * apart, so swapping parameters changes which section is drawn.
     */
    public ComposeInvoker2(WaicUiState waicUiState, Function1 function1, Function1 function12, Callback callback, int i) {
        this.variant = 0;
        this.state = waicUiState;
        this.arg1 = function1;
        this.arg2 = function12;
        this.callback = callback;
        this.flags = i;
    }

    public ComposeInvoker2(WaicUiState waicUiState, Callback callback, Function1 function1, Function1 function12, int i) {
        this.variant = 1;
        this.state = waicUiState;
        this.callback = callback;
        this.arg1 = function1;
        this.arg2 = function12;
        this.flags = i;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                AccountComposablesKt.PrivacySettings(ComposeHelpers.updateChangedFlags(this.flags | 1), this.state, composer2, this.callback, this.arg1, this.arg2);
                break;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) changed).intValue();
                AccountComposablesKt.savedAccountsSection(ComposeHelpers.updateChangedFlags(this.flags | 1), this.state, composer3, this.callback, this.arg1, this.arg2);
                break;
        }
        return Unit.INSTANCE;
    }
}
