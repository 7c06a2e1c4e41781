/*
 * Wraps a one-argument handler and a customer opinion record as a no-argument callback. Invoking
 * it calls handler with that record and returns Unit. ReportListContent builds one per opinion row
 * for select, with kind 0, and another for deselect, with kind 1.
 */
package app.compose;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.model.CustomerOpinionRecord;

public final class ItemClickAction implements Function0 {

    public final int kind;
    public final Function1 handler;
    public final CustomerOpinionRecord opinion;

    public ItemClickAction(Function1 handler, CustomerOpinionRecord opinion, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.opinion = opinion;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.invoke(this.opinion);
                return Unit.INSTANCE;
            default:
                this.handler.invoke(this.opinion);
                return Unit.INSTANCE;
        }
    }
}
