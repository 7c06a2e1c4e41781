/*
 * Forwards the stored ChartBar to one of two chart-row composables: kind 0 renders CategoryBarRow,
 * and any other kind renders ChartBarRow. Each call returns Unit and passes flags rebuilt from 1
 * instead of the caller's flags.
 */
package app.dashboard.customer;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupActionLambda implements Function2 {

    // Selects which chart row this lambda renders.
    public final int kind;
    public final ChartBar action;

    /**
     * additionalArgsPresent is dropped. Every kind other than 0 takes the ChartBarRow path.
     */
    public GroupActionLambda(ChartBar action, int additionalArgsPresent, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                Composer composerImpl = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                CustomerChartsKt.CategoryBarRow(action, composerImpl, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composerImpl2 = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags2 = ComposeHelpers.updateChangedFlags(1);
                CustomerChartsKt.ChartBarRow(action, composerImpl2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
