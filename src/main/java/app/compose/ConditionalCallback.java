/*
 * Zero-argument callback that picks one of two handlers using a flag fixed at construction. When
 * condition is true it runs onTrue with no argument. Otherwise it passes the stored radar record
 * to onFalse. It always returns Unit.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model.OpportunityRadarRecord;

public final class ConditionalCallback implements Function0 {

    public final int kind;
    public final boolean condition;
    public final Function0 onTrue;
    public final Function1 onFalse;
    public final OpportunityRadarRecord radar;

    public ConditionalCallback(boolean condition, Function0 onTrue, Function1 onFalse, OpportunityRadarRecord radar, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.radar = radar;
    }

    @Override
    public final Object invoke() {
        // For every kind value the branch body is the same, so condition alone decides the
        // handler. For example, condition false with radar r ends in onFalse.invoke(r), and
        // nothing is returned from either handler.
        switch (this.kind) {
            case 0:
                if (this.condition) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke(this.radar);
                }
                return Unit.INSTANCE;
            default:
                if (this.condition) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke(this.radar);
                }
                return Unit.INSTANCE;
        }
    }
}
