/*
 * Wraps a one-argument handler and a bid analysis record as a no-argument callback. Invoking it
 * calls handler with that record and returns Unit. ReportListContent builds one per bid analysis
 * row for select, with kind 0, and one for deselect, with kind 1.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model.BidAnalysisRecord;

public final class ItemSelectAction implements Function0 {

    public final int kind;
    public final Function1 handler;
    public final BidAnalysisRecord record;

    public ItemSelectAction(Function1 handler, BidAnalysisRecord record, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.invoke(this.record);
                return Unit.INSTANCE;
            default:
                this.handler.invoke(this.record);
                return Unit.INSTANCE;
        }
    }
}
