package app.compose;

import app.model.BidAnalysisRecord;

/**
 * Callback that passes the captured bid analysis record to the handler; kind separates the select
 * and deselect instances, which behave the same.
 */
public final class ItemSelectAction implements rb.a_2 {

    public final int kind;
    public final rb.c_2 handler;
    public final BidAnalysisRecord record;

    public ItemSelectAction(rb.c_2 handler, BidAnalysisRecord record, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.record = record;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.handler.invoke(this.record);
                return db.f0_2.a;
            default:
                this.handler.invoke(this.record);
                return db.f0_2.a;
        }
    }
}
