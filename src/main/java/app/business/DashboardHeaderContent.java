/*
 * Draws the dashboard header's action slot as a hand-written composable lambda that takes the
 * composer and the changed mask directly. Its body either draws one of two action composables,
 * chosen by kind, or skips the group when nothing changed.
 */
package app.business;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The action slot of the dashboard header (see DetailTopBarContent): kind 0 is the message
 * actions menu of the inbox, kind 2 the add-customer button of the customer list. The byte
 * argument is not stored.
 */
public final class DashboardHeaderContent implements Function2<Composer, Integer, Unit> {
    public final TopBarCallbacks actions;
    public final int kind;

    public DashboardHeaderContent(TopBarCallbacks actions, int kind, byte unused) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 mean nothing changed, so unless bit 1 forces it the body is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Only 0 chooses the message menu; any other kind, not just 2, draws the add-customer
            // button.
            if (kind == 0) {
                DashboardComposablesKt.MessageActionsMenu(actions, composer, 0);
            } else {
                DashboardComposablesKt.AddCustomerButton(actions.onCreateCustomer, composer, 0);
            }
        } else {
            // Skipping must still close the group opened for this call, or the composer's slot
            // table would get out of step.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
