package app.compose;

import app.model.OpportunityRadarRecord;
import db.Unit;
import rb.Callback;
import rb.Function1;

/** Callback that passes a fixed opportunity-radar item to an action. */
public final class InvokeLambda implements Callback {

    public final int kind;
    public final Function1 action;
    public final OpportunityRadarRecord item;

    public InvokeLambda(Function1 action, OpportunityRadarRecord item, int kind) {
        this.kind = kind;
        this.action = action;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // All three kinds forward the same captured item to action, so kind changes nothing here.
        switch (this.kind) {
            case 0: {
                this.action.invoke(this.item);
                break;
            }
            case 1: {
                this.action.invoke(this.item);
                break;
            }
            default: {
                this.action.invoke(this.item);
                break;
            }
        }

        return Unit.a;
    }
}
