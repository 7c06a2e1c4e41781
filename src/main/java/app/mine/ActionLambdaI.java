/*
 * Adapts a stored one-argument function to a two-argument call, choosing by variant. Variants 0
 * and 1 render screen composables with the function passed in, and any other value calls the
 * function with the first argument.
 */
package app.mine;

import app.core.Unit;
import app.functions.Function1;
import app.functions.SuspendFunction2;
import app.state2.ComposeHelpers;
import app.state2.Composer;

public final class ActionLambdaI implements SuspendFunction2 {
    public final Function1 callback;
    public final int variant;

    public ActionLambdaI(Function1 function1, int i, int i2) {
        this.variant = i2;
        this.callback = function1;
    }

    @Override // app.functions.SuspendFunction2
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                // The first argument is taken as the Composer and the second is only unboxed; the
                // flags passed on are built from 1 instead.
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                MineUiKt.screenScaffold(this.callback, composer2, updatedFlags);
                break;
            case 1:
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                int updatedFlags2 = ComposeHelpers.updateChangedFlags(1);
                AccountComposablesKt.paymentButton(this.callback, composer3, updatedFlags2);
                break;
            default:
                this.callback.invoke(first);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This constructor fixes the variant at 2, so invoke takes the plain forwarding branch.
     */
    public ActionLambdaI(Function1 function1) {
        this.variant = 2;
        this.callback = function1;
    }
}
