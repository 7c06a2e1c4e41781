/*
 * Adapts a report record to a callable that takes a Composer and an Integer flag, then forwards
 * the report to one of two RadarScreensKt functions. Kind 0 calls reportContent, and any other
 * kind calls reportEmail.
 */
package app.compose;

import app.model.OpportunityRadarReportRecord;
import androidx.compose.runtime.Composer;
import app.state2.ComposeHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambda for an opportunity-radar report, selected by kind. */
public final class ActionLambda implements Function2 {

    /**
     * Set at construction: 0 selects reportContent, and every other value selects reportEmail.
     */
    public final int kind;
    public final OpportunityRadarReportRecord target;

    public ActionLambda(OpportunityRadarReportRecord target, int mask, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        int i = this.kind;
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming flag is only cast, so it never affects which function runs; both branches
        // pass ComposeHelpers.D(1) instead.
        switch (i) {
            case 0 -> {
                int changed = ComposeHelpers.D(1);
                RadarScreensKt.reportContent(this.target, composer, changed);
            }
            default -> {
                int changed = ComposeHelpers.D(1);
                RadarScreensKt.reportEmail(this.target, composer, changed);
            }
        }

        return Unit.INSTANCE;
    }
}
