package app.compose;

import app.model.OpportunityRadarReportRecord;
import db.Unit;
import rb.Callback;
import rb.Function1;

/** Callback that runs one action when the flag is set and otherwise passes the report to another. */
public final class ConditionalLambda implements Callback {

    public final int kind;
    public final boolean flag;
    public final Callback onTrue;
    public final Function1 onFalse;
    public final OpportunityRadarReportRecord state;

    public ConditionalLambda(boolean flag, Callback onTrue, Function1 onFalse, OpportunityRadarReportRecord state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Both kinds behave the same way: when flag is true, onTrue runs and the report is not
        // passed to onFalse.
        switch (this.kind) {
            case 0 -> {
                if (this.flag) {
                    this.onTrue.invoke();
                } else {
                    // When flag is false, the captured report is passed to onFalse, and onTrue is
                    // never called.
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

        return Unit.a;
    }
}
