/*
 * A zero-argument callback bound to one radar report and one state. Kind 0 stores
 * RadarScreensKt.withId applied to the state's current set and the report id; any other kind
 * stores the report itself in the state.
 */
package app.compose;

import kotlin.Unit;
import functions.Callback;
import app.model.OpportunityRadarReportRecord;
import androidx.compose.runtime.MutableState;
import java.util.Set;

public final class ValueSetter implements Callback {

    public final int kind;
    public final OpportunityRadarReportRecord report;
    public final MutableState visibleFilters;

    public ValueSetter(OpportunityRadarReportRecord opportunityRadarReportRecord, MutableState mutableState2, int i) {
        this.kind = i;
        this.report = opportunityRadarReportRecord;
        this.visibleFilters = mutableState2;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0: {
                MutableState mutableState2 = this.visibleFilters;
                mutableState2.setValue(RadarScreensKt.withId((Set) mutableState2.getValue(), this.report.getId()));
                break;
            }
            default: {
                OpportunityRadarReportRecord selected = this.report;
                // The same state holds a Set in kind 0 but a report here, so each instance's state
                // must match its kind.
                this.visibleFilters.setValue(selected);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
