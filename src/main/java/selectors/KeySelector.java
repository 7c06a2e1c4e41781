/*
 * Returns a record's id for sorting; kind chooses which record type the item is cast to.
 */
package selectors;

import app.model.OpportunityRadarRecord;
import app.model.OpportunityRadarReportRecord;

import kotlin.jvm.functions.Function1;

/**
 * The key a pinned list sorts by (R8 merged the selector lambdas into one class): kind 23 an
 * opportunity radar's id, kind 24 a radar report's id.
 */
public final class KeySelector implements Function1<Object, Object> {
    private final int kind;

    public KeySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        // Any kind other than 23 takes the report branch, and an item of the wrong type throws
        // ClassCastException.
        if (kind == 23) {
            return ((OpportunityRadarRecord) item).getId();
        }
        return ((OpportunityRadarReportRecord) item).getId();
    }
}
