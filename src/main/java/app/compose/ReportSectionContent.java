/*
 * Two-argument body that renders either the full report list, for kind 0, or the pinned report
 * list, for any other kind. It passes its captured state, pinned ids, three handlers and modifier
 * to RadarScreensKt.ReportList or RadarScreensKt.PinnedReportList. The first argument is cast to
 * androidx.compose.runtime.Composer. The second must be a non-null Integer, but its value is not
 * used.
 */
package app.compose;

import app.state.BusinessUiState;

public final class ReportSectionContent implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final BusinessUiState state;
    public final java.util.Set pinnedIds;
    public final kotlin.jvm.functions.Function1 selectHandler;
    public final kotlin.jvm.functions.Function1 deselectHandler;
    public final kotlin.jvm.functions.Function1 rowAction;
    public final androidx.compose.ui.Modifier modifier;
    public final int changedFlags;

    public ReportSectionContent(BusinessUiState state, java.util.Set pinnedIds, kotlin.jvm.functions.Function1 selectHandler, kotlin.jvm.functions.Function1 deselectHandler, kotlin.jvm.functions.Function1 rowAction, androidx.compose.ui.Modifier modifier, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.pinnedIds = pinnedIds;
        this.selectHandler = selectHandler;
        this.deselectHandler = deselectHandler;
        this.rowAction = rowAction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // The changed value sent on comes from the stored changedFlags with bit 0 forced
                // on, passed through l2.q_2.D. For example, stored flags of 6 become D(7), and
                // stored 7 stays D(7).
                int changed = l2.q_2.D(this.changedFlags | 1);
                RadarScreensKt.ReportList(this.state, this.pinnedIds, this.selectHandler, this.deselectHandler, this.rowAction, this.modifier, composer, changed);
                return db.f0_2.a;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = l2.q_2.D(this.changedFlags | 1);
                // Same call shape as kind 0, but it goes to PinnedReportList with the same
                // arguments and the same flag handling.
                RadarScreensKt.PinnedReportList(this.state, this.pinnedIds, this.selectHandler, this.deselectHandler, this.rowAction, this.modifier, composer2, changed2);
                return db.f0_2.a;
        }
    }
}
