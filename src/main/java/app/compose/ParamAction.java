/*
 * Turns a one-argument callback plus a stored GrowthInsightItem into a no-argument action. Each
 * invoke passes that item and returns Unit.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParamAction implements Function0 {
    public final Function1 callback;
    public final GrowthInsightItem argument;
    public final int kind;

    public ParamAction(Function1 callback, GrowthInsightItem argument, int i) {
        this.kind = i;
        this.callback = callback;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Whatever the callback returns is dropped, so callers always get Unit. The same
                // stored argument is passed on every call.
                this.callback.invoke(this.argument);
                return unit;
            default:
                this.callback.invoke(this.argument);
                return unit;
        }
    }
}
