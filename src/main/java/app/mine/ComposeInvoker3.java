/*
 * Renders either the language section or the project selector from a stored UI state and a
 * one-argument function, chosen by variant 0 or any other value.
 */
package app.mine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import functions.SuspendFunction2;
import app.state.WaicUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;

public final class ComposeInvoker3 implements SuspendFunction2 {
    public final Function1 callback;
    public final int flags;
    public final WaicUiState state;
    public final int variant;

    /**
     * The third argument becomes the base flags and the fourth picks the section.
     */
    public ComposeInvoker3(WaicUiState waicUiState, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = waicUiState;
        this.callback = function1;
        this.flags = i;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                // Bit 1 is OR-ed into the stored flags before the helper turns them into changed
                // flags; the incoming changed value is unboxed only as an Integer cast.
                int updatedFlags = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ((Integer) changed).intValue();
                AccountComposablesKt.LanguageSection(this.state, this.callback, composer2, updatedFlags);
                break;
            default:
                Composer composer3 = (Composer) composer;
                int updatedFlags2 = ComposeHelpers.updateChangedFlags(this.flags | 1);
                ((Integer) changed).intValue();
                AccountComposablesKt.projectSelector(this.state, this.callback, composer3, updatedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
