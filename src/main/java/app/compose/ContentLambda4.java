/*
 * Replays one card or checkbox composable when invoked with a Composer. kind picks the target and
 * is set by the constructor. In kinds 0 to 5, target holds a record and callback a Function0. Each
 * of these calls a RadarScreensKt card, or the inbox row, with enabled, visible, modifier, the
 * click action and flags derived from changedBits. Kind 6 comes from the second constructor. There
 * target is a Function1 and callback a CheckboxColors, and both go to h2.k0_2.a. The Integer
 * argument is always unboxed and ignored.
 */
package app.compose;

import app.inbox.InboxScreensKt;
import app.model.BidAnalysisRecord;
import app.model.CustomerOpinionRecord;
import app.model.OpportunityRadarRecord;
import app.model.OpportunityRadarReportRecord;
import app.model.SiteNotificationRecord;
import app.model.VisitMonthlyReportRecord;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda4 implements Function2 {
    /**
     * Its type depends on kind: one of five record types in kinds 0 to 5, and the change function
     * in kind 6.
     */
    public final Object target;
    public final boolean enabled;
    public final boolean visible;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Typed as Object because kind 6 stores CheckboxColors here instead of a Function0.
     */
    public final Object callback;
    public final int changedBits;
    public final int kind;

    /**
     * The caller must pass a kind that matches obj's type. A mismatch is not caught here and only
     * fails with ClassCastException when invoke runs.
     */
    public ContentLambda4(Object obj, boolean z, boolean z2, androidx.compose.ui.Modifier modifier, Function0 onClick, int changed, int i) {
        this.kind = i;
        this.target = obj;
        this.enabled = z;
        this.visible = z2;
        this.modifier = modifier;
        this.callback = onClick;
        this.changedBits = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kinds 0 to 5 share one shape: cast target and callback, then forward the two
            // booleans, the modifier and the click in the same order.
            case 0:
                OpportunityRadarReportRecord report = (OpportunityRadarReportRecord) this.target;
                Function0 onClick = (Function0) this.callback;
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // The stored bits get bit 0 set before l2.q_2.D, so a stored 0 is passed as 1. The
                // field itself is not updated.
                int changedBits = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.ReportCard(report, this.enabled, this.visible, this.modifier, onClick, $composer, changedBits);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 goes to radarCard, kind 2 to AttachmentSummary, kind 3 to
                // MonthlyReportCard and kind 4 to OpinionReportCard.
                OpportunityRadarRecord item = (OpportunityRadarRecord) this.target;
                Function0 onClick2 = (Function0) this.callback;
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.radarCard(item, this.enabled, this.visible, this.modifier, onClick2, $composer2, changedFlags);
                return Unit.INSTANCE;
            case 2:
                BidAnalysisRecord item2 = (BidAnalysisRecord) this.target;
                Function0 onClick3 = (Function0) this.callback;
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.AttachmentSummary(item2, this.enabled, this.visible, this.modifier, onClick3, $composer3, changedFlags2);
                return Unit.INSTANCE;
            case 3:
                VisitMonthlyReportRecord item3 = (VisitMonthlyReportRecord) this.target;
                Function0 onClick4 = (Function0) this.callback;
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.MonthlyReportCard(item3, this.enabled, this.visible, this.modifier, onClick4, $composer4, changedFlags3);
                return Unit.INSTANCE;
            case 4:
                CustomerOpinionRecord report2 = (CustomerOpinionRecord) this.target;
                Function0 onClick5 = (Function0) this.callback;
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = l2.q_2.D(this.changedBits | 1);
                RadarScreensKt.OpinionReportCard(report2, this.enabled, this.visible, this.modifier, onClick5, $composer5, changedFlags4);
                return Unit.INSTANCE;
            case 5:
                SiteNotificationRecord item4 = (SiteNotificationRecord) this.target;
                Function0 onClick6 = (Function0) this.callback;
                androidx.compose.runtime.Composer $composer6 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags5 = l2.q_2.D(this.changedBits | 1);
                // Unlike the other cards, inboxItemRow takes one more trailing argument, fixed at
                // 0.
                InboxScreensKt.inboxItemRow(item4, this.enabled, this.visible, this.modifier, onClick6, $composer6, changedFlags5, 0);
                return Unit.INSTANCE;
            // Every kind above 5 lands here. Only the second constructor sets such a kind.
            default:
                Function1 onClick7 = (Function1) this.target;
                androidx.compose.runtime.Composer $composer7 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags6 = l2.q_2.D(this.changedBits | 1);
                // The booleans move position here: enabled comes first, and visible comes after
                // the modifier.
                h2.k0_2.a(this.enabled, onClick7, this.modifier, this.visible, (androidx.compose.material3.CheckboxColors) this.callback, $composer7, changedFlags6);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 6 so that invoke treats target as the change function and callback as the
     * colors.
     */
    public ContentLambda4(boolean z, Function1 onChange, androidx.compose.ui.Modifier modifier, boolean z2, androidx.compose.material3.CheckboxColors state, int i) {
        this.kind = 6;
        this.enabled = z;
        this.target = onChange;
        this.modifier = modifier;
        this.visible = z2;
        this.callback = state;
        this.changedBits = i;
    }
}
