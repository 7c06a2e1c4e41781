/*
 * Draws one of two panels when invoked with a Composer and a changed-flags Integer, and kind is
 * set by the constructor. Kind 0 builds a padded column. With no selected content draft it shows a
 * prompt; otherwise it shows status and update-time rows, a text field for the draft text, and two
 * rows of two buttons. Three buttons are wired to stored callbacks and one to a remembered
 * ActionDispatcher. Kind 1 shows a placeholder section without a monthly report, or the report
 * draft editor with a remembered toggle. Both kinds skip drawing and call S when $composer.P
 * returns false.
 */
package app.compose;

import app.adaptive.TimeFormatsKt;
import app.icons.BuilderAppender;
import app.leadform.ReportLambda;
import app.leadform.SettingsContent;
import app.leadform.StateToggleAction;
import app.model.ContentDraftRecord;
import app.model.VisitMonthlyReportRecord;
import app.resources.ResourceProvider;
import app.state.BusinessUiState;
import com.ralmelor.waic.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReportPanelLambda implements Function2 {
    public final int kind;
    public final BusinessUiState uiState;
    public final ResourceProvider resources;
    public final Function0 onSave;
    public final Function0 onDelete;
    /**
     * Holds the cc.u_2 scope in kind 0 and the VisitMonthlyReportRecord in kind 1, and invoke
     * casts it per kind.
     */
    public final Object controller;
    /**
     * Holds the d4.g1_2 handle in kind 0 and the l2.v0_2 report state in kind 1.
     */
    public final Object session;
    public final Function0 onConfirm;
    public final Function1 onItemClick;

    /**
     * In kind 0, onItemClick receives edits from the text field. onConfirm drives the first button
     * of row one. onSave and onDelete drive the two buttons of row two.
     */
    public ReportPanelLambda(BusinessUiState uiState, ResourceProvider resourceProvider, Function1 function1, Function0 callback, cc.u_2 scope, d4.g1_2 sessionHandle, Function0 callback2, Function0 callback3) {
        this.kind = 0;
        this.uiState = uiState;
        this.resources = resourceProvider;
        this.onItemClick = function1;
        this.onConfirm = callback;
        this.controller = scope;
        this.session = sessionHandle;
        this.onSave = callback2;
        this.onDelete = callback3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                cc.u_2 scope = (cc.u_2) this.controller;
                d4.g1_2 sessionHandle = (d4.g1_2) this.session;
                l2.f0_2 $composer = (l2.f0_2) obj;
                // Unboxing throws on null. parametersChanged is false only when the low two bits
                // are exactly 2: a value of 2 gives false, while 3 or 0 give true.
                int changed = (Integer) obj2;
                boolean parametersChanged = (changed & 3) != 2;
                int forceFlag = changed & 1;
                c4.i2_2 composerNode = $composer.a;
                // When P returns false, the else branch calls S and nothing below is emitted on
                // this pass.
                if ($composer.P(forceFlag, parametersChanged)) {
                    c3.n_2 modifierCompanion = c3.n_2.a;
                    c3.q_2 paddedModifier = k1.c_2.A(modifierCompanion, 14);
                    // Column holding the whole panel
                    k1.u_2 columnPolicy = k1.s_2.a(k1.i_2.g(10), c3.b_2.d0, $composer, 6);
                    // The key hash is read before a0 opens the node, and it is applied only after
                    // the policy and locals are set.
                    int columnKeyHash = Long.hashCode($composer.T);
                    l2.j1_2 columnLocals = $composer.l();
                    c3.q_2 columnModifier = c3.a_2.c(paddedModifier, $composer);
                    // nodeConstructor and the setters fetched below are reused by both rows, which
                    // repeat the column's a0, k-or-k0 and setter order.
                    c4.f_2 nodeConstructor = c4.g_2.b;
                    $composer.a0();
                    // S picks whether the node is created through k with the constructor or
                    // handled through k0 instead.
                    if ($composer.S) {
                        $composer.k(nodeConstructor);
                    } else {
                        $composer.k0();
                    }
                    c4.e_2 setPolicy = c4.g_2.f;
                    l2.q_2.B(columnPolicy, $composer, setPolicy);
                    c4.e_2 setLocals = c4.g_2.e;
                    l2.q_2.B(columnLocals, $composer, setLocals);
                    Integer columnHash = columnKeyHash;
                    c4.e_2 setKeyHash = c4.g_2.g;
                    l2.q_2.B(columnHash, $composer, setKeyHash);
                    c4.d_2 applyKeyHash = c4.g_2.h;
                    // The key-hash value is set, then applied through x, before the modifier is
                    // set last.
                    l2.q_2.x($composer, applyKeyHash);
                    c4.e_2 setModifier = c4.g_2.d;
                    l2.q_2.B(columnModifier, $composer, setModifier);
                    BusinessUiState uiState2 = this.uiState;
                    ContentDraftRecord draft = uiState2.selectedContentDraft;
                    ResourceProvider resources = this.resources;
                    // Each branch is wrapped by X with its own key and closed by p(false), so the
                    // two branches stay separate groups.
                    if (draft == null) {
                        $composer.X(-1869298215);
                        // Called with no format arguments, so the prompt string is used as it
                        // stands.
                        RadarScreensKt.SectionTitle(resources.provider.getString(new Object[0], R.string.waic_select_draft_prompt), $composer, 0);
                        $composer.p(false);
                    } else {
                        $composer.X(-1869143587);
                        RadarScreensKt.LabelValueRow(resources.provider.getString(new Object[0], R.string.waic_status), RadarScreensKt.approvalStatusLabel(draft.status, resources), $composer, 0);
                        String updateLabel = resources.provider.getString(new Object[0], R.string.waic_update_time);
                        String updateTime = draft.updateTime;
                        // createTime is shown in place of updateTime when zb.h_2.C(updateTime)
                        // returns true.
                        RadarScreensKt.LabelValueRow(updateLabel, TimeFormatsKt.formatRelativeTime(zb.h_2.C(updateTime) ? draft.createTime : updateTime, resources), $composer, 0);
                        String contentDraftText = uiState2.contentDraftText;
                        c3.q_2 fieldModifier = k1.x1_2.c(modifierCompanion, 1.0F);
                        // The field label is built lazily from ReportLambda with kind 6 and the
                        // same resources.
                        w2.d_2 fieldLabel = w2.i_2.d(1345367936, new ReportLambda(resources, 6), $composer);
                        // The text shown comes from uiState.contentDraftText rather than from the
                        // draft record, and edits go to onItemClick. The field gets a modifier
                        // from k1.x1_2.c with 1.0F.
                        h2.j3_2.a(contentDraftText, this.onItemClick, fieldModifier, false, null, fieldLabel, null, null, null, null, null, null, false, 18, 10, null,
                                null, $composer, 1573248, 905969664, 7602104);
                        // First row of action buttons
                        float spacing = 8;
                        // The same spacing value is used for both rows, so their gaps match.
                        k1.g_2 rowArrangement = k1.i_2.g(spacing);
                        c3.h_2 verticalAlignment = c3.b_2.a0;
                        k1.t1_2 rowPolicy = k1.s1_2.a(rowArrangement, verticalAlignment, $composer, 6);
                        int rowKeyHash = Long.hashCode($composer.T);
                        l2.j1_2 rowLocals = $composer.l();
                        c3.q_2 rowModifier = c3.a_2.c(modifierCompanion, $composer);
                        $composer.a0();
                        if ($composer.S) {
                            $composer.k(nodeConstructor);
                        } else {
                            $composer.k0();
                        }
                        l2.q_2.B(rowPolicy, $composer, setPolicy);
                        l2.q_2.B(rowLocals, $composer, setLocals);
                        // Where the column used a B call and an x call,
                        // BuilderAppender.updateKeyHash takes the key hash and both key-hash
                        // setters at once.
                        BuilderAppender.updateKeyHash(rowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                        l2.q_2.B(rowModifier, $composer, setModifier);
                        // Each button in both rows gets its own k1.u1_2.a(1.0F) modifier, and the
                        // shape is looked up again through shapesKey each time.
                        c3.q_2 confirmWeight = k1.u1_2.a(1.0F);
                        l2.k2_2 shapesKey = h2.l4_2.a;
                        r1.d_2 confirmShape = ((h2.k4_2) $composer.j(shapesKey)).b;
                        w2.d_2 confirmContent = w2.i_2.d(16580102, new SettingsContent(resources, 12), $composer);
                        // Only this button goes through h2.w3_2.b. The other three use h2.w3_2.g.
                        h2.w3_2.b(this.onConfirm, confirmWeight, false, confirmShape, null, null, null, null, confirmContent, $composer, 805306368, 500);
                        // The four h calls are joined with | rather than ||, so every one runs on
                        // each pass. The dispatcher is rebuilt when any of them is true or when M
                        // returns l2.k_2.a.
                        boolean inputsChanged = $composer.h(scope) | $composer.h(sessionHandle) | $composer.h(resources) | $composer.h(uiState2);
                        Object rememberedAction = $composer.M();
                        if (inputsChanged || rememberedAction == l2.k_2.a) {
                            // These four values are exactly the ones checked above, and h0 stores
                            // the new dispatcher so unchanged later passes reuse it.
                            ActionDispatcher dispatcher = new ActionDispatcher(scope, sessionHandle, resources, uiState2, 0);
                            $composer.h0(dispatcher);
                            rememberedAction = dispatcher;
                        }
                        h2.w3_2.g((Function0) rememberedAction, k1.u1_2.a(1.0F), false, ((h2.k4_2) $composer.j(shapesKey)).b, null, null, null,
                                w2.i_2.d(1095592388, new SettingsContent(resources, 13), $composer), $composer, 805306368, 500);
                        // Closes the first row before the second row opens with the same setup.
                        $composer.p(true);
                        // Second row of action buttons
                        k1.t1_2 secondRowPolicy = k1.s1_2.a(k1.i_2.g(spacing), verticalAlignment, $composer, 6);
                        int secondRowKeyHash = Long.hashCode($composer.T);
                        l2.j1_2 secondRowLocals = $composer.l();
                        c3.q_2 secondRowModifier = c3.a_2.c(modifierCompanion, $composer);
                        $composer.a0();
                        if ($composer.S) {
                            $composer.k(nodeConstructor);
                        } else {
                            $composer.k0();
                        }
                        l2.q_2.B(secondRowPolicy, $composer, setPolicy);
                        l2.q_2.B(secondRowLocals, $composer, setLocals);
                        BuilderAppender.updateKeyHash(secondRowKeyHash, $composer, setKeyHash, $composer, applyKeyHash);
                        l2.q_2.B(secondRowModifier, $composer, setModifier);
                        c3.q_2 saveWeight = k1.u1_2.a(1.0F);
                        r1.d_2 saveShape = ((h2.k4_2) $composer.j(shapesKey)).b;
                        w2.d_2 saveContent = w2.i_2.d(-1063027795, new SettingsContent(resources, 14), $composer);
                        h2.w3_2.g(this.onSave, saveWeight, false, saveShape, null, null, null, saveContent, $composer, 805306368, 500);
                        c3.q_2 deleteWeight = k1.u1_2.a(1.0F);
                        r1.d_2 deleteShape = ((h2.k4_2) $composer.j(shapesKey)).b;
                        w2.d_2 deleteContent = w2.i_2.d(171241110, new SettingsContent(resources, 15), $composer);
                        h2.w3_2.g(this.onDelete, deleteWeight, false, deleteShape, null, null, null, deleteContent, $composer, 805306368, 500);
                        // Groups close in reverse order of opening: first the second row, then the
                        // X group of the draft branch. The column closes just after the if/else,
                        // so both branches sit inside it.
                        $composer.p(true);
                        $composer.p(false);
                    }
                    $composer.p(true);
                } else {
                    $composer.S();
                }
                return Unit.INSTANCE;
            }
            default: {
                // In kind 1 the shared slots hold the monthly report record and the l2.v0_2 state,
                // named mode and report here.
                VisitMonthlyReportRecord mode = (VisitMonthlyReportRecord) this.controller;
                l2.v0_2 report = (l2.v0_2) this.session;
                l2.f0_2 $composer = (l2.f0_2) obj;
                int changed = (Integer) obj2;
                // Applies the same rule as kind 0: the bits are read inline, and S runs when P
                // returns false.
                if ($composer.P(changed & 1, (changed & 3) != 2)) {
                    // With no record, the detail section is shown with ReportLambda kind 17 as its
                    // content, and ReportDraftEditor is not called.
                    if (mode == null) {
                        $composer.X(814458090);
                        ResourceProvider resources3 = this.resources;
                        RadarScreensKt.showSurfaceSection(resources3.provider.getString(new Object[0], R.string.waic_monthly_report_detail),
                                w2.i_2.d(148781888, new ReportLambda(resources3, 17), $composer), $composer, 384);
                        $composer.p(false);
                    } else {
                        $composer.X(814664922);
                        BusinessUiState uiState2 = this.uiState;
                        boolean editMode = uiState2.monthlyReportEditMode;
                        String reportDraft = uiState2.monthlyReportDraft;
                        // The toggle has no inputs. It is built only when M returns l2.k_2.a, then
                        // reused, and keeps the report state it captured first.
                        Object rememberedToggle = $composer.M();
                        if (rememberedToggle == l2.k_2.a) {
                            rememberedToggle = new StateToggleAction(report, 19);
                            $composer.h0(rememberedToggle);
                        }
                        Function0 onToggle = (Function0) rememberedToggle;
                        // Boolean.FALSE is a fixed argument. The callbacks go in as onItemClick,
                        // onConfirm, onSave, onDelete, then the toggle.
                        RadarScreensKt.ReportDraftEditor(mode, editMode, reportDraft, this.onItemClick, this.onConfirm, this.onSave, this.onDelete, Boolean.FALSE, onToggle, $composer, 113246208, 0);
                        $composer.p(false);
                    }
                } else {
                    $composer.S();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the record in controller and the state in session. The callback fields keep their
     * kind 0 names but all reach ReportDraftEditor here.
     */
    public ReportPanelLambda(VisitMonthlyReportRecord record, ResourceProvider resourceProvider, BusinessUiState businessUiState, Function1 function1, Function0 callback, Function0 callback2, Function0 callback3, l2.v0_2 reportState) {
        this.kind = 1;
        this.controller = record;
        this.resources = resourceProvider;
        this.uiState = businessUiState;
        this.onItemClick = function1;
        this.onConfirm = callback;
        this.onSave = callback2;
        this.onDelete = callback3;
        this.session = reportState;
    }
}
