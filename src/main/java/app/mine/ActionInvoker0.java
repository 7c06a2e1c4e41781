/*
 * Defers a call that hands the stored language to a one-argument function, and returns Unit so it
 * fits a no-argument callback.
 */
package app.mine;

import kotlin.Unit;
import rb.Callback;
import kotlin.jvm.functions.Function1;
import app.settings.Language;

public final class ActionInvoker0 implements Callback {
    public final Language arg;
    public final int variant;
    public final Function1 callback;

    public ActionInvoker0(Function1 function1, Language language, int i) {
        this.variant = i;
        this.callback = function1;
        this.arg = language;
    }

    @Override // app.functions.Callback
    public final Object invoke() {
        // Both variants make the same call, so the variant value does not change the outcome.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.arg);
                break;
            default:
                this.callback.invoke(this.arg);
                break;
        }
        return Unit.INSTANCE;
    }
}
