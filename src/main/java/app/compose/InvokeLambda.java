/*
 * Binds an action to one opportunity-radar record so it can be run later with no arguments; every
 * kind calls action with the stored item and returns Unit.
 */
package app.compose;

import app.model.OpportunityRadarRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Function0 that passes a fixed opportunity-radar item to an action. */
public final class InvokeLambda implements Function0 {

    /**
     * Kinds 0, 1 and any other value all take the same path.
     */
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

        return Unit.INSTANCE;
    }
}
