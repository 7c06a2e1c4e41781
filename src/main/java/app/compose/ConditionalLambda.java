/*
 * Wraps a boolean choice in a no-argument callable. When invoked, it runs onTrue if flag was set
 * at construction; otherwise it hands the stored report to onFalse. Both kinds follow this same
 * path, and the result is always Unit.
 */
package app.compose;

import app.model.OpportunityRadarReportRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Function0 that runs one action when the flag is set and otherwise passes the report to another. */
public final class ConditionalLambda implements Function0 {

    /**
     * Either value gives the same behaviour, because case 0 and default have identical bodies.
     */
    public final int kind;
    public final boolean flag;
    public final Function0 onTrue;
    public final Function1 onFalse;
    /**
     * The report given to onFalse; it is never passed to onTrue.
     */
    public final OpportunityRadarReportRecord state;

    public ConditionalLambda(boolean flag, Function0 onTrue, Function1 onFalse, OpportunityRadarReportRecord state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                if (this.flag) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke(this.state);
                }
            }
            default -> {
                if (this.flag) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke(this.state);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
