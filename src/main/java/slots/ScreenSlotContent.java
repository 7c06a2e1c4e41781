/*
 * Draws one header slot as a Function2 that Compose calls with a composer and changed flags. value
 * is cast according to kind, and actions supplies the callbacks that the chip and the switch fire.
 * When the composer reports nothing to redo, the body is skipped as a group.
 */
package slots;

import androidx.compose.runtime.Composer;
import app.business.DashboardComposablesKt;
import app.business.DashboardPartsKt;
import app.business.TopBarCallbacks;
import app.resources.LocalStringResources;
import app.resources.ResourceProvider;
import app.state.WaicUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Header slots of an open customer (see DetailTopBarContent): kind 7 is the new-visit-record chip
 * of the visits page, with value the strings; kind 8 the profile / visit records switch under
 * the customer's title, with value the screen state.
 */
public final class ScreenSlotContent implements Function2<Composer, Integer, Unit> {
    public final Object value;
    public final int kind;
    public final TopBarCallbacks actions;

    public ScreenSlotContent(Object value, int kind, TopBarCallbacks actions) {
        this.value = value;
        this.kind = kind;
        this.actions = actions;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Low bits equal to 2 mean nothing changed, so unless bit 1 forces it the body is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Any kind other than 7 takes the switch branch, where value must be a WaicUiState or
            // the cast throws.
            if (kind == 7) {
                ResourceProvider strings = (ResourceProvider) value;
                DashboardComposablesKt.PrimaryChip(strings.getString(com.ralmelor.waic.android.R.string.waic_new_visit_record),
                        actions.onCreateCustomerVisitRecord, composer, 0);
            } else {
                WaicUiState state = (WaicUiState) value;
                // The switch's strings come from the composition's LocalStringResources, not from
                // value.
                DashboardPartsKt.CustomerPageSwitch(state.getRecordsState().getCustomerDetailPage(),
                        LocalStringResources.current(composer), actions.onSelectCustomerDetailPage, composer, 0);
            }
        } else {
            // Skipping still moves the composer past this group's content, which keeps its groups
            // in step.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
