/*
 * Binds a VisitMonthlyReportRecord to a one-argument callback so it can run as a no-argument
 * action, returning Unit whatever the callback returns.
 */
package app.compose;

import app.model.VisitMonthlyReportRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateAction implements Function0 {
    public final Function1 callback;
    public final VisitMonthlyReportRecord item;
    public final int kind;

    /**
     * The record is stored once, so every invoke passes the same reference, whatever kind was
     * given.
     */
    public StateAction(Function1 function1, VisitMonthlyReportRecord visitMonthlyReportRecord, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = visitMonthlyReportRecord;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The callback's return value is dropped, and Unit is returned in its place.
                this.callback.invoke(this.item);
                return unit;
            default:
                this.callback.invoke(this.item);
                return unit;
        }
    }
}
