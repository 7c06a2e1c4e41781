/*
 * Replays RadarScreensKt.MonthlyReportSection with nine stored arguments each time it is invoked
 * with a Composer and an Integer. Every kind branch makes the same call with the same fields. The
 * Integer is unboxed and ignored, and the flags passed on come from the stored changedBits with
 * bit 0 set, run through l2.q_2.D. Nothing is mutated, so repeated invokes forward identical
 * arguments.
 */
package app.compose;

import app.business.BusinessTopBarActionRequest;
import app.state.BusinessUiState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda3 implements Function2 {
    /**
     * Set from the constructor's last parameter and read only to choose a switch branch.
     */
    public final int kind;
    public final BusinessUiState uiState;
    public final Function0 onRefresh;
    public final Function1 onSelect;
    public final Function1 onOpen;
    public final Function0 onRetry;
    public final Function0 onAction;
    public final Function0 onRevert;
    /**
     * A BusinessTopBarActionRequest, passed as the eighth argument to MonthlyReportSection.
     */
    public final BusinessTopBarActionRequest listState;
    public final Function0 onDone;
    public final int changedBits;

    /**
     * The parameter order follows MonthlyReportSection's: state, then refresh, select, open,
     * retry, action and revert, then the request and done.
     */
    public ScreenLambda3(BusinessUiState businessUiState, Function0 callback, Function1 function1, Function1 function12, Function0 callback2, Function0 callback3, Function0 callback4, BusinessTopBarActionRequest businessTopBarActionRequest, Function0 callback5, int changed, int i) {
        this.kind = i;
        this.uiState = businessUiState;
        this.onRefresh = callback;
        this.onSelect = function1;
        this.onOpen = function12;
        this.onRetry = callback2;
        this.onAction = callback3;
        this.onRevert = callback4;
        this.listState = businessTopBarActionRequest;
        this.onDone = callback5;
        // Stored unchanged. The bit is added only when invoke runs.
        this.changedBits = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // A stored 6 becomes 7 before D, and the field keeps 6, so every invoke derives
                // the same flags.
                int changedBits = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.MonthlyReportSection(this.uiState, this.onRefresh, this.onSelect, this.onOpen, this.onRetry, this.onAction, this.onRevert, this.listState, this.onDone, $composer, changedBits);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits2 = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.MonthlyReportSection(this.uiState, this.onRefresh, this.onSelect, this.onOpen, this.onRetry, this.onAction, this.onRevert, this.listState, this.onDone, $composer2, changedBits2);
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedBits3 = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.MonthlyReportSection(this.uiState, this.onRefresh, this.onSelect, this.onOpen, this.onRetry, this.onAction, this.onRevert, this.listState, this.onDone, $composer3, changedBits3);
                return Unit.INSTANCE;
            // Covers every kind other than 0, 1 and 2, including negative ones.
            default:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.MonthlyReportSection(this.uiState, this.onRefresh, this.onSelect, this.onOpen, this.onRetry, this.onAction, this.onRevert, this.listState, this.onDone, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
