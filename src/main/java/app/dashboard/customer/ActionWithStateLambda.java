/*
 * Wraps one of two calendar composables in a two-argument callback, chosen by kind: 0 draws the
 * calendar grid, and any other value draws the schedule list, both with the stored action and
 * state. The caller's flags are only type-checked. The flags passed on are always rebuilt from the
 * constant 1 by ComposeHelpers.updateChangedFlags.
 */
package app.dashboard.customer;

import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import androidx.compose.ui.Modifier;
import app.resources.ResourceProvider;
import kotlin.Unit;
import functions.SuspendFunction2;

public final class ActionWithStateLambda implements SuspendFunction2 {

    // Selects which calendar view this lambda renders.
    public final int kind;
    public final ResourceProvider action;
    public final Modifier state;

    /**
     * additionalArgsPresent is accepted but not stored, so only kind, action and state affect
     * invoke.
     */
    public ActionWithStateLambda(ResourceProvider action, Modifier state, int additionalArgsPresent, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (kind) {
            case 0:
                Composer composerImpl = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags = ComposeHelpers.updateChangedFlags(1);
                CalendarScreens.drawCalendarGrid(action, state, composerImpl, updatedFlags);
                return Unit.INSTANCE;
            default:
                Composer composerImpl2 = (Composer) composer;
                ((Integer) flags).getClass();
                int updatedFlags2 = ComposeHelpers.updateChangedFlags(1);
                CalendarScreens.drawScheduleList(action, state, composerImpl2, updatedFlags2);
                return Unit.INSTANCE;
        }
    }
}
