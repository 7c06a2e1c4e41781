/*
 * Turns a one-argument callback and one OpportunityRadarReportRecord into a no-argument function:
 * invoke passes the stored record to the callback and returns Unit.INSTANCE, dropping the
 * callback's own result.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.model.OpportunityRadarReportRecord;

public final class ActionRunnable implements Function0 {
    public final int kind;
    public final Function1 action;
    public final OpportunityRadarReportRecord item;

    /**
     * The record is fixed here, so every invoke passes this same instance.
     */
    public ActionRunnable(Function1 action, OpportunityRadarReportRecord item, int i) {
        this.kind = i;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.item);
                break;
            default:
                this.action.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
