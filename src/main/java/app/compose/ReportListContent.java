/*
 * Composable body for one report list, chosen by kind, with every list read from the shared
 * BusinessUiState. Kind 0 draws bid analyses, 1 customer opinions, 2 opportunity radar reports and
 * 3 opportunity radars; any other kind draws visit monthly reports. Every case follows the same
 * path. An empty list shows a single section title taken from string resources. Otherwise
 * RadarScreensKt.sortPinnedFirst reorders the list using the shared pinnedIds set. Each item then
 * becomes a PinMenu row with select and deselect callbacks and a RowActionHandler content lambda,
 * and rows are separated by dividers. All rows share selectHandler, deselectHandler and rowAction.
 */
package app.compose;

import app.icons.SettingsComponents;
import app.model.BidAnalysisRecord;
import app.model.CustomerOpinionRecord;
import app.model.OpportunityRadarRecord;
import app.model.OpportunityRadarReportRecord;
import app.model.VisitMonthlyReportRecord;
import app.resources.ResourceProvider;
import app.state.BusinessUiState;
import app.util.ItemIdSelector;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * invoke expects the composer as its first argument and a boxed Integer of changed flags as its
 * second. Any other second argument fails the cast before anything is drawn.
 */
public final class ReportListContent implements kotlin.jvm.functions.Function2 {

    /**
     * kind selects which list of state is rendered. Values outside 0 to 3, including negative
     * ones, all reach the visit monthly report branch.
     */
    public final int kind;
    public final BusinessUiState state;
    public final ResourceProvider resources;
    /**
     * Each row checks membership in pinnedIds using getRecordId or getId, depending on the record
     * type. The set's elements must therefore equal those id values, or no row shows as pinned and
     * sortPinnedFirst gets no pinned ids to match.
     */
    public final Set pinnedIds;
    /**
     * selectHandler and deselectHandler are each called with the record of the row whose callback
     * fires. rowAction is not called here; it is handed to every RowActionHandler along with state
     * and pinnedIds.
     */
    public final kotlin.jvm.functions.Function1 selectHandler;
    public final kotlin.jvm.functions.Function1 deselectHandler;
    public final kotlin.jvm.functions.Function1 rowAction;

    /**
     * Parameter order differs from field order: kind comes first, and resources precedes state.
     */
    public ReportListContent(int kind, ResourceProvider resources, BusinessUiState state, Set pinnedIds, kotlin.jvm.functions.Function1 selectHandler, kotlin.jvm.functions.Function1 deselectHandler, kotlin.jvm.functions.Function1 rowAction) {
        this.kind = kind;
        this.state = state;
        this.resources = resources;
        this.pinnedIds = pinnedIds;
        this.selectHandler = selectHandler;
        this.deselectHandler = deselectHandler;
        this.rowAction = rowAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The five cases share one structure. They differ in the list getter, the id getter, the
        // callback wrapper class, the integer constants passed along, and whether f or h is
        // applied to the record in the reuse checks.
        switch (this.kind) {
            case 0:
                l2.ComposerRef $composer = l2.ComposerRef.of(obj);
                int $changed = (Integer) obj2;
                // When P returns false, nothing below runs: the else branch only calls S, and the
                // method returns db.f0_2.a, the value every case returns.
                if ($composer.P($changed & 1, ($changed & 3) != 2)) {
                    java.util.List reports = this.state.getBidAnalyses();
                    // An empty bid analysis list yields just the title from the no-bid-analysis
                    // string resource and no rows. On every path, each branch pairs its X call
                    // with a p(false), the empty branch right away and the non-empty one after the
                    // loop.
                    if (reports.isEmpty()) {
                        $composer.X(295630850);
                        String string = this.resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_no_bid_analysis_reports);
                        RadarScreensKt.SectionTitle(string, $composer, 0);
                        $composer.p(false);
                    } else {
                        $composer.X(295755935);
                        java.util.Set pinnedIds = this.pinnedIds;
                        // Remembered key selector used to order pinned items first
                        Object selector = $composer.M();
                        Object empty = l2.k_2.a;
                        // A new ItemIdSelector is built and handed to h0 only when M returns
                        // l2.k_2.a. Otherwise the object M returned is used as the selector.
                        if (selector == empty) {
                            selector = new ItemIdSelector(17);
                            $composer.h0(selector);
                        }
                        // Rows follow the order of the list sortPinnedFirst returns, not the order
                        // of getBidAnalyses. isPinned below is still tested against the same
                        // pinnedIds set.
                        List localItems = RadarScreensKt.sortPinnedFirst(reports, pinnedIds, (kotlin.jvm.functions.Function1) selector);
                        // lastIndex comes from eb.n_2.f on the sorted list and is compared with
                        // each row's index to decide on a divider. For example, if it is 2 for
                        // three rows, rows 0 and 1 get a divider and row 2 does not.
                        int lastIndex = eb.n_2.f(localItems);
                        l2.ComposerRef $composer2 = $composer;
                        Iterator it = localItems.iterator();
                        // index starts at 0, and i holds the next value before the body runs, so
                        // index is the element's position in the sorted list during the body.
                        int index = 0;
                        while (it.hasNext()) {
                            Object element = it.next();
                            int i = index + 1;
                            // index can go negative only by int overflow after Integer.MAX_VALUE
                            // items. Then eb.n_2.l() is called, and if it returns, throw null
                            // raises NullPointerException.
                            if (index < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            BidAnalysisRecord record = (BidAnalysisRecord) element;
                            boolean isPinned = pinnedIds.contains(((BidAnalysisRecord) element).getRecordId());
                            kotlin.jvm.functions.Function1 select = this.selectHandler;
                            // isPinned2 holds the combined result of the f check on the select
                            // handler and the h check on the record; it is unrelated to pin state.
                            // When it is true, or when M returns l2.k_2.a, a new ItemSelectAction
                            // is built and passed to h0; otherwise the earlier one is reused.
                            boolean isPinned2 = $composer2.f(select) | $composer2.h(record);
                            Object v = $composer2.M();
                            if (isPinned2 || v == empty) {
                                // ItemSelectAction calls its handler with the record for both kind
                                // 0 and kind 1. Select and deselect therefore differ only in which
                                // handler is captured, select here and deselect below.
                                v = new ItemSelectAction(select, record, 0);
                                $composer2.h0(v);
                            }
                            kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) v;
                            kotlin.jvm.functions.Function1 deselect = this.deselectHandler;
                            boolean isPinned3 = $composer2.f(deselect) | $composer2.h(record);
                            Object v2 = $composer2.M();
                            if (isPinned3 || v2 == empty) {
                                v2 = new ItemSelectAction(deselect, record, 1);
                                $composer2.h0(v2);
                            }
                            kotlin.jvm.functions.Function0 onDeselect = (kotlin.jvm.functions.Function0) v2;
                            // PinMenu gets the pin state, both callbacks, null as its fourth
                            // argument, and a content lambda made by w2.i_2.d. That lambda comes
                            // from a RowActionHandler of kind 0 capturing the record, state,
                            // pinnedIds and rowAction.
                            RadarScreensKt.PinMenu(isPinned, onSelect, onDeselect, null, w2.i_2.d(857074755, new RowActionHandler(record, this.state, pinnedIds, this.rowAction, 0), $composer2), $composer2, 24576);
                            if (index != lastIndex) {
                                $composer2.X(2022636812);
                                // A divider goes after every row except the one whose index equals
                                // lastIndex. The else branch still calls X with its own constant
                                // and p(false) with nothing in between.
                                SettingsComponents.Divider(0, $composer2);
                                $composer2.p(false);
                            } else {
                                $composer2.X(2022710809);
                                $composer2.p(false);
                            }
                            index = i;
                        }
                        // This p(false) matches the X call made before the loop in the non-empty
                        // branch, and it runs once after the last row.
                        $composer2.p(false);
                    }
                } else {
                    $composer.S();
                }
                return db.f0_2.a;
            case 1:
                // The customer opinion branch has the same flow as case 0. It uses
                // getCustomerOpinions, ItemIdSelector(18), ItemClickAction wrappers and
                // RowActionHandler kind 1.
                l2.ComposerRef $composer3 = l2.ComposerRef.of(obj);
                int $changed4 = (Integer) obj2;
                if ($composer3.P($changed4 & 1, ($changed4 & 3) != 2)) {
                    java.util.List customerOpinions = this.state.getCustomerOpinions();
                    if (customerOpinions.isEmpty()) {
                        $composer3.X(-1591223442);
                        // An empty opinion list shows the no-customer-sentiment string as its
                        // title and draws no rows.
                        String string2 = this.resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_no_customer_sentiment_reports);
                        RadarScreensKt.SectionTitle(string2, $composer3, 0);
                        $composer3.p(false);
                    } else {
                        $composer3.X(-1591092560);
                        java.util.Set pinnedIds2 = this.pinnedIds;
                        Object selector2 = $composer3.M();
                        Object empty2 = l2.k_2.a;
                        if (selector2 == empty2) {
                            selector2 = new ItemIdSelector(18);
                            $composer3.h0(selector2);
                        }
                        List localItems2 = RadarScreensKt.sortPinnedFirst(customerOpinions, pinnedIds2, (kotlin.jvm.functions.Function1) selector2);
                        int lastIndex2 = eb.n_2.f(localItems2);
                        l2.ComposerRef $composer4 = $composer3;
                        Iterator it2 = localItems2.iterator();
                        int index2 = 0;
                        while (it2.hasNext()) {
                            Object element2 = it2.next();
                            int i2 = index2 + 1;
                            if (index2 < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            CustomerOpinionRecord opinion = (CustomerOpinionRecord) element2;
                            // Customer opinions are matched against pinnedIds by getRecordId, as
                            // bid analyses are.
                            boolean isPinned4 = pinnedIds2.contains(((CustomerOpinionRecord) element2).getRecordId());
                            kotlin.jvm.functions.Function1 select2 = this.selectHandler;
                            boolean isPinned5 = $composer4.f(select2) | $composer4.h(opinion);
                            Object v3 = $composer4.M();
                            if (isPinned5 || v3 == empty2) {
                                // ItemClickAction calls select2 with opinion for both kind values,
                                // so this kind 0 instance and the kind 1 instance below differ
                                // only in their captured handler.
                                v3 = new ItemClickAction(select2, opinion, 0);
                                $composer4.h0(v3);
                            }
                            kotlin.jvm.functions.Function0 onSelect2 = (kotlin.jvm.functions.Function0) v3;
                            kotlin.jvm.functions.Function1 deselect2 = this.deselectHandler;
                            boolean isPinned6 = $composer4.f(deselect2) | $composer4.h(opinion);
                            Object v4 = $composer4.M();
                            if (isPinned6 || v4 == empty2) {
                                v4 = new ItemClickAction(deselect2, opinion, 1);
                                $composer4.h0(v4);
                            }
                            kotlin.jvm.functions.Function0 onDeselect2 = (kotlin.jvm.functions.Function0) v4;
                            // The content lambda uses its own fixed key and a RowActionHandler of
                            // kind 1 capturing opinion, state, pinnedIds2 and rowAction.
                            RadarScreensKt.PinMenu(isPinned4, onSelect2, onDeselect2, null, w2.i_2.d(523984700, new RowActionHandler(opinion, this.state, pinnedIds2, this.rowAction, 1), $composer4), $composer4, 24576);
                            if (index2 != lastIndex2) {
                                $composer4.X(170972915);
                                SettingsComponents.Divider(0, $composer4);
                                $composer4.p(false);
                            } else {
                                $composer4.X(171046912);
                                $composer4.p(false);
                            }
                            index2 = i2;
                        }
                        $composer4.p(false);
                    }
                } else {
                    $composer3.S();
                }
                return db.f0_2.a;
            case 2:
                // Opportunity radar report branch. Pin state comes from getId, and the reuse
                // checks apply f, not h, to the report for both the select and the deselect
                // wrapper.
                l2.ComposerRef $composer5 = l2.ComposerRef.of(obj);
                int $changed7 = (Integer) obj2;
                if ($composer5.P($changed7 & 1, ($changed7 & 3) != 2)) {
                    java.util.List reports2 = this.state.getOpportunityRadarReports();
                    if (reports2.isEmpty()) {
                        $composer5.X(-547106514);
                        // An empty report list shows the no-radar-reports string instead of rows.
                        String string3 = this.resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_no_radar_reports);
                        RadarScreensKt.SectionTitle(string3, $composer5, 0);
                        $composer5.p(false);
                    } else {
                        $composer5.X(-546985552);
                        java.util.Set pinnedIds3 = this.pinnedIds;
                        Object selector3 = $composer5.M();
                        Object empty3 = l2.k_2.a;
                        if (selector3 == empty3) {
                            // The selector here is built with 21, a different argument from the
                            // other cases, and is kept under the same l2.k_2.a check.
                            selector3 = new ItemIdSelector(21);
                            $composer5.h0(selector3);
                        }
                        List localItems3 = RadarScreensKt.sortPinnedFirst(reports2, pinnedIds3, (kotlin.jvm.functions.Function1) selector3);
                        int lastIndex3 = eb.n_2.f(localItems3);
                        l2.ComposerRef $composer6 = $composer5;
                        Iterator it3 = localItems3.iterator();
                        int index3 = 0;
                        while (it3.hasNext()) {
                            Object element3 = it3.next();
                            int i3 = index3 + 1;
                            if (index3 < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            OpportunityRadarReportRecord report = (OpportunityRadarReportRecord) element3;
                            boolean isPinned7 = pinnedIds3.contains(((OpportunityRadarReportRecord) element3).getId());
                            kotlin.jvm.functions.Function1 select3 = this.selectHandler;
                            boolean isPinned8 = $composer6.f(select3) | $composer6.f(report);
                            Object v5 = $composer6.M();
                            if (isPinned8 || v5 == empty3) {
                                // ActionRunnable wraps select3 and report with kind 0, and the
                                // deselect wrapper below uses kind 1 with deselect3.
                                v5 = new ActionRunnable(select3, report, 0);
                                $composer6.h0(v5);
                            }
                            kotlin.jvm.functions.Function0 onSelect3 = (kotlin.jvm.functions.Function0) v5;
                            kotlin.jvm.functions.Function1 deselect3 = this.deselectHandler;
                            boolean isPinned9 = $composer6.f(deselect3) | $composer6.f(report);
                            Object v6 = $composer6.M();
                            if (isPinned9 || v6 == empty3) {
                                v6 = new ActionRunnable(deselect3, report, 1);
                                $composer6.h0(v6);
                            }
                            kotlin.jvm.functions.Function0 onDeselect3 = (kotlin.jvm.functions.Function0) v6;
                            // The row content is a RowActionHandler of kind 2 holding report,
                            // state, pinnedIds3 and rowAction.
                            RadarScreensKt.PinMenu(isPinned7, onSelect3, onDeselect3, null, w2.i_2.d(14214593, new RowActionHandler(report, this.state, pinnedIds3, this.rowAction, 2), $composer6), $composer6, 24576);
                            if (index3 != lastIndex3) {
                                $composer6.X(-1131888850);
                                SettingsComponents.Divider(0, $composer6);
                                $composer6.p(false);
                            } else {
                                $composer6.X(-1131814853);
                                $composer6.p(false);
                            }
                            index3 = i3;
                        }
                        $composer6.p(false);
                    }
                } else {
                    $composer5.S();
                }
                return db.f0_2.a;
            case 3:
                // Opportunity radar branch. It uses getOpportunityRadars, getId,
                // ItemIdSelector(22), InvokeLambda wrappers and RowActionHandler kind 3, and
                // applies h to the record as cases 0 and 1 do.
                l2.ComposerRef $composer7 = l2.ComposerRef.of(obj);
                int $changed10 = (Integer) obj2;
                if ($composer7.P($changed10 & 1, ($changed10 & 3) != 2)) {
                    java.util.List radars = this.state.getOpportunityRadars();
                    if (radars.isEmpty()) {
                        $composer7.X(-539192190);
                        // An empty radar list shows the no-opportunity-radars string as the only
                        // output.
                        String string4 = this.resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_no_opportunity_radars);
                        RadarScreensKt.SectionTitle(string4, $composer7, 0);
                        $composer7.p(false);
                    } else {
                        $composer7.X(-539068469);
                        java.util.Set pinnedIds4 = this.pinnedIds;
                        Object selector4 = $composer7.M();
                        Object empty4 = l2.k_2.a;
                        if (selector4 == empty4) {
                            selector4 = new ItemIdSelector(22);
                            $composer7.h0(selector4);
                        }
                        List localItems4 = RadarScreensKt.sortPinnedFirst(radars, pinnedIds4, (kotlin.jvm.functions.Function1) selector4);
                        int lastIndex4 = eb.n_2.f(localItems4);
                        l2.ComposerRef $composer8 = $composer7;
                        Iterator it4 = localItems4.iterator();
                        int index4 = 0;
                        while (it4.hasNext()) {
                            Object element4 = it4.next();
                            int i4 = index4 + 1;
                            if (index4 < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            OpportunityRadarRecord radar = (OpportunityRadarRecord) element4;
                            boolean isPinned10 = pinnedIds4.contains(((OpportunityRadarRecord) element4).getId());
                            kotlin.jvm.functions.Function1 select4 = this.selectHandler;
                            // The select wrapper is rebuilt when the f check on select4 or the h
                            // check on radar returns true, or when M returns l2.k_2.a.
                            boolean isPinned11 = $composer8.f(select4) | $composer8.h(radar);
                            Object v7 = $composer8.M();
                            if (isPinned11 || v7 == empty4) {
                                v7 = new InvokeLambda(select4, radar, 0);
                                $composer8.h0(v7);
                            }
                            kotlin.jvm.functions.Function0 onSelect4 = (kotlin.jvm.functions.Function0) v7;
                            kotlin.jvm.functions.Function1 deselect4 = this.deselectHandler;
                            boolean isPinned12 = $composer8.f(deselect4) | $composer8.h(radar);
                            Object v8 = $composer8.M();
                            if (isPinned12 || v8 == empty4) {
                                v8 = new InvokeLambda(deselect4, radar, 1);
                                $composer8.h0(v8);
                            }
                            kotlin.jvm.functions.Function0 onDeselect4 = (kotlin.jvm.functions.Function0) v8;
                            // The content lambda comes from a RowActionHandler of kind 3 for this
                            // radar.
                            RadarScreensKt.PinMenu(isPinned10, onSelect4, onDeselect4, null, w2.i_2.d(-1619995972, new RowActionHandler(radar, this.state, pinnedIds4, this.rowAction, 3), $composer8), $composer8, 24576);
                            if (index4 != lastIndex4) {
                                $composer8.X(-1490700685);
                                SettingsComponents.Divider(0, $composer8);
                                $composer8.p(false);
                            } else {
                                $composer8.X(-1490626688);
                                $composer8.p(false);
                            }
                            index4 = i4;
                        }
                        $composer8.p(false);
                    }
                } else {
                    $composer7.S();
                }
                return db.f0_2.a;
            default:
                // Every kind other than 0 to 3 ends here. This branch draws visit monthly reports
                // using getId, ItemIdSelector(25) and StateAction wrappers, and applies f to the
                // record as case 2 does.
                l2.ComposerRef $composer9 = l2.ComposerRef.of(obj);
                int $changed13 = (Integer) obj2;
                if ($composer9.P($changed13 & 1, ($changed13 & 3) != 2)) {
                    java.util.List reports3 = this.state.getVisitMonthlyReports();
                    if (reports3.isEmpty()) {
                        $composer9.X(212573407);
                        // An empty visit monthly report list shows the no-visit-monthly-reports
                        // string.
                        String string5 = this.resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_no_visit_monthly_reports);
                        RadarScreensKt.SectionTitle(string5, $composer9, 0);
                        $composer9.p(false);
                    } else {
                        $composer9.X(212700290);
                        java.util.Set pinnedIds5 = this.pinnedIds;
                        Object selector5 = $composer9.M();
                        Object empty5 = l2.k_2.a;
                        if (selector5 == empty5) {
                            selector5 = new ItemIdSelector(25);
                            $composer9.h0(selector5);
                        }
                        List localItems5 = RadarScreensKt.sortPinnedFirst(reports3, pinnedIds5, (kotlin.jvm.functions.Function1) selector5);
                        int lastIndex5 = eb.n_2.f(localItems5);
                        l2.ComposerRef $composer10 = $composer9;
                        Iterator it5 = localItems5.iterator();
                        int index5 = 0;
                        while (it5.hasNext()) {
                            Object element5 = it5.next();
                            int i5 = index5 + 1;
                            if (index5 < 0) {
                                eb.n_2.l();
                                throw null;
                            }
                            VisitMonthlyReportRecord report2 = (VisitMonthlyReportRecord) element5;
                            boolean isPinned13 = pinnedIds5.contains(((VisitMonthlyReportRecord) element5).getId());
                            kotlin.jvm.functions.Function1 select5 = this.selectHandler;
                            boolean isPinned14 = $composer10.f(select5) | $composer10.f(report2);
                            Object v9 = $composer10.M();
                            if (isPinned14 || v9 == empty5) {
                                // StateAction with kind 0 wraps select5, and the deselect wrapper
                                // below uses kind 1.
                                v9 = new StateAction(select5, report2, 0);
                                $composer10.h0(v9);
                            }
                            kotlin.jvm.functions.Function0 onSelect5 = (kotlin.jvm.functions.Function0) v9;
                            kotlin.jvm.functions.Function1 deselect5 = this.deselectHandler;
                            boolean isPinned15 = $composer10.f(deselect5) | $composer10.f(report2);
                            Object v10 = $composer10.M();
                            if (isPinned15 || v10 == empty5) {
                                v10 = new StateAction(deselect5, report2, 1);
                                $composer10.h0(v10);
                            }
                            kotlin.jvm.functions.Function0 onDeselect5 = (kotlin.jvm.functions.Function0) v10;
                            // RowActionHandler gets kind 6 here, not 4, so its kind numbers do not
                            // follow this switch's case numbers. Keep the 6 if RowActionHandler is
                            // unchanged.
                            RadarScreensKt.PinMenu(isPinned13, onSelect5, onDeselect5, null, w2.i_2.d(1010161950, new RowActionHandler(report2, this.state, pinnedIds5, this.rowAction, 6), $composer10), $composer10, 24576);
                            if (index5 != lastIndex5) {
                                $composer10.X(-799606403);
                                SettingsComponents.Divider(0, $composer10);
                                $composer10.p(false);
                            } else {
                                $composer10.X(-799532406);
                                $composer10.p(false);
                            }
                            index5 = i5;
                        }
                        // Closes the non-empty branch after the last visit monthly report row.
                        $composer10.p(false);
                    }
                } else {
                    $composer9.S();
                }
                return db.f0_2.a;
        }
    }
}
