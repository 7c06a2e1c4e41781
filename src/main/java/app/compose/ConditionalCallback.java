package app.compose;

import app.model.OpportunityRadarRecord;

/**
 * Callback that calls onTrue when condition holds, otherwise passes the radar to onFalse. Both
 * kinds behave the same; the condition is fixed at construction.
 */
public final class ConditionalCallback implements rb.a_2 {

    public final int kind;
    public final boolean condition;
    public final rb.a_2 onTrue;
    public final rb.c_2 onFalse;
    public final OpportunityRadarRecord radar;

    public ConditionalCallback(boolean condition, rb.a_2 onTrue, rb.c_2 onFalse, OpportunityRadarRecord radar, int kind) {
        this.kind = kind;
        this.condition = condition;
        this.onTrue = onTrue;
        this.onFalse = onFalse;
        this.radar = radar;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.condition) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke(this.radar);
                }
                return db.f0_2.a;
            default:
                if (this.condition) {
                    this.onTrue.invoke();
                } else {
                    this.onFalse.invoke(this.radar);
                }
                return db.f0_2.a;
        }
    }
}
