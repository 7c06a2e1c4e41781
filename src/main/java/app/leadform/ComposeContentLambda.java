/*
 * Packs seventeen composable bodies into one two-argument function object: a kind number picks the
 * body, and five untyped slots carry the values that body captured. Each constructor fixes the
 * kind and decides which argument lands in which slot. invoke then receives the Composer and the
 * changed-flags integer, casts the slots back to the types that body expects, and runs it. Some
 * bodies only forward their slots to another composable with a fixed flag value. The others emit
 * layout nodes themselves, remember callbacks in the composer's slot table, and open and close
 * nodes and groups in a strict order. Any kind without its own case, including 16, runs the
 * screen-header body.
 */
package app.leadform;

import app.adaptive.AdaptiveLayoutSpec;

import app.business.DashboardComposablesKt;
import app.business.DashboardHeaderContent;
import app.business.TopBarCallbacks;
import app.business.SecondaryTopBarSpec;

import app.compose.InvokeLambda;
import app.compose.RadarScreensKt;
import app.compose.RowActionHandler;
import app.compose.SelectionUpdater;
import app.compose.ValueSetter;
import app.compose.WaicComposeLambda;

import app.customer.ContactFormKt;
import app.customer.CreateDraftUpdater;
import app.customer.LeadFormLabelContent;

import app.icons.BuilderAppender;
import app.icons.OverviewScreenKtKt;
import app.icons.SearchIconCache;
import app.icons.SettingsComponents;

import app.inbox.InboxScreensKt;

import app.mine.AccountComposablesKt;

import app.model.KbItem;
import app.model.OpportunityRadarRecord;
import app.model.OpportunityRadarReportRecord;
import app.model.ProjectSummary;

import app.state.BusinessFeature;
import app.state.BusinessUiState;
import app.state.DashboardUiState;
import app.state.DetailPage;
import app.state.Folder;
import app.state.MainTab;
import app.state.MessageUiState;
import app.state.RecordsUiState;
import app.state.WaicUiState;

import app.state2.ComposeHelpers;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Composer;
import app.state2.ComposerConstants;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;

import app.support.SupportPanels;

import camera.surface.PathBuilder;

import checks.RequireUtils;

import collections.Arrays2;

import color.ColorConstants;
import color.ColorConversions;
import color.SolidBrush;

import app.fonts.FontStyleRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.input.TextFieldValue;

import androidx.compose.runtime.internal.ComposableLambda;
import lambdas.ComposableLambdas;

import kotlin.Unit;

import layout.BoxLayout;
import layout.ColumnLayout;
import layout.LayoutRowFactory;
import layout.LayoutRowState;
import layout.LayoutSizes;
import layout.LayoutSpecs;
import layout.LayoutState;
import layout.Padding;
import layout.SizeModifiers;
import layout.WeightModifier;

import node.ComposerKeys;
import node.ComposerSupport;
import androidx.compose.runtime.Applier;
import node.NodeInitializer;
import node.NodeSetter;
import node.RecomposeScopeRef;

import overlay.OverlayContent;

import picker.PickerError;
import picker.PickerState;
import picker.PickerText;

import placement.PlacementModifiers;
import placement.ScrollState;

import app.resources.ResourceProvider;

import selectors.KeySelector;

import androidx.compose.ui.graphics.Shape;

import slots.ScreenSlotContent;

import strings.StringUtils;

import androidx.compose.ui.text.TextStyle;

import ui.AlignmentCompanion;
import androidx.compose.ui.Modifier;
import ui.ModifierAlignment;
import ui.ModifierArrangement;
import ui.ModifierCompanion;
import ui.ModifierFactory;

import vector.IconPainter;
import vector.ImageVectorBuilder;
import vector.VectorConstants;

import widgets.Divider;
import widgets.IconView;
import androidx.compose.material3.ColorScheme;
import widgets.TextCard;
import widgets.TextFieldComposables;
import androidx.compose.material3.Shapes;
import widgets.ThemeKey;
import androidx.compose.material3.ColorSchemeKt;
import widgets.ThemeStyleKeys;
import androidx.compose.material3.Typography;
import graphics.SchemeColors;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

// One composable body per kind; the captured values live in five shared slots.
public final class ComposeContentLambda implements Function2 {
    /**
     * Selects the body that invokeKind runs. Values 0 to 15 each have a case, and every other
     * value, such as the 16 set by the WaicUiState constructor, falls to the default header body.
     */
    public final int kind;
    /**
     * What each slot means depends on kind. The constructor that sets kind decides which argument
     * goes where, and the matching case casts it back, so a slot filled with the wrong type fails
     * with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object fourth;
    public final Object second;
    public final Object third;
    public final Object fifth;

    /**
     * Kind 15, a placed box around content with an overlay. The modifier and dismiss callback go
     * to first and fifth, the inner content to second, the overlay to third, and the selected-id
     * state to fourth, which the remembered placement callback captures.
     */
    public ComposeContentLambda(Modifier modifier, MutableState selectedId, ComposableLambda inner, OverlayContent result, Function0 onDismiss) {
        this.kind = 15;
        this.first = modifier;
        this.fourth = selectedId;
        this.second = inner;
        this.third = result;
        this.fifth = onDismiss;
    }

    /**
     * Kind 13, the search panel. Whatever the parameter names say, the body shows selectedId as
     * the query field's text with onSelected as its change callback, and unit as the keyword
     * field's text with onUnitChanged as its callback.
     */
    public ComposeContentLambda(ResourceProvider resourceProvider, String selectedId, String unit, Function1 onSelected, Function1 onUnitChanged) {
        this.kind = 13;
        this.second = selectedId;
        this.first = onSelected;
        this.third = unit;
        this.fourth = onUnitChanged;
        this.fifth = resourceProvider;
    }

    /**
     * Kind 5, the radar report list. Slot second holds the state whose reports are listed, fourth
     * the pinned-id state, third the state passed with each report to the select callback, and
     * first the callback given to each row's menu content.
     */
    public ComposeContentLambda(BusinessUiState records, ResourceProvider resourceProvider, MutableState context, MutableState value, Function1 then) {
        this.kind = 5;
        this.second = records;
        this.fifth = resourceProvider;
        this.fourth = context;
        this.third = value;
        this.first = then;
    }

    /**
     * Kind 4, the radar list. State, provider and pinned ids sit in the same slots as kind 5, but
     * first is the open callback and third is the toggle callback handed to each row's menu
     * content.
     */
    public ComposeContentLambda(BusinessUiState records, ResourceProvider resourceProvider, MutableState context, Function1 then, Function1 value) {
        this.kind = 4;
        this.second = records;
        this.fifth = resourceProvider;
        this.fourth = context;
        this.first = then;
        this.third = value;
    }

    /**
     * Kind 6, the pinned report list. Slot first is the selection callback, third the selected
     * state it is chained with, fourth the pinned-id state, and fifth the state given to the
     * delete callback.
     */
    public ComposeContentLambda(BusinessUiState records, Function1 context, MutableState value, MutableState then, MutableState index) {
        this.kind = 6;
        this.second = records;
        this.first = context;
        this.fourth = value;
        this.third = then;
        this.fifth = index;
    }

    /**
     * Kind 8, the chat input row. Slot first receives edited text; second supplies the streaming
     * flag, embed token and input that decide whether sending is allowed; third is the send
     * action; fourth holds the current TextFieldValue.
     */
    public ComposeContentLambda(Function1 then, MessageUiState value, Function0 index, MutableState predicate, ResourceProvider resourceProvider) {
        this.kind = 8;
        this.first = then;
        this.second = value;
        this.third = index;
        this.fourth = predicate;
        this.fifth = resourceProvider;
    }

    /**
     * Kind 0, a small text button. Slots first and second key the remembered click callback,
     * fourth is passed into that callback, and third is the label shown through the provider.
     */
    public ComposeContentLambda(Function1 then, String index, MutableState predicate, ResourceProvider resourceProvider, String sheet) {
        this.kind = 0;
        this.first = then;
        this.second = index;
        this.fourth = predicate;
        this.fifth = resourceProvider;
        this.third = sheet;
    }

    /**
     * Kind 10. The flags argument is accepted but not stored.
     */
    public ComposeContentLambda(KbItem item, ResourceProvider resourceProvider, Function0 loadInto, Function0 sheet, Function0 selected, int flags) {
        this.kind = 10;
        this.first = item;
        this.fifth = resourceProvider;
        this.second = loadInto;
        this.third = sheet;
        this.fourth = selected;
    }

    /**
     * Kind 7. The state goes to second and the four callbacks fill first, third, fourth and fifth
     * in parameter order; flags is not stored.
     */
    public ComposeContentLambda(DashboardUiState dashboardState, Function1 onRetryDetail, Function1 onResume, Function1 onRefresh, Function1 showToast, int flags) {
        this.kind = 7;
        this.second = dashboardState;
        this.first = onRetryDetail;
        this.third = onResume;
        this.fourth = onRefresh;
        this.fifth = showToast;
    }

    /**
     * Kind 16 has no case of its own, so the default body reads these values to draw the top
     * header.
     */
    public ComposeContentLambda(WaicUiState uiState, ResourceProvider resourceProvider, SecondaryTopBarSpec topBar, AdaptiveLayoutSpec layoutSpec, TopBarCallbacks actions) {
        this.kind = 16;
        this.first = uiState;
        this.fifth = resourceProvider;
        this.second = topBar;
        this.third = layoutSpec;
        this.fourth = actions;
    }

    /**
     * Builds any kind the caller names, including 1, 2, 3, 9, 12 and 14, which have no dedicated
     * constructor. The parameter order puts second and third before first, and flags is not
     * stored.
     */
    public ComposeContentLambda(Object second, Object third, Object first, Object fourth, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * The same general form, with slots in natural order and a Function2 in fifth. This suits kind
     * 3, whose body casts fifth to a two-argument function. Flags is again not stored.
     */
    public ComposeContentLambda(Object first, Object second, Object third, Object fourth, Function2 fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 11, a location card. Title and address go to second and third; latitude and longitude
     * go to first and fourth and are only used when the address is blank.
     */
    public ComposeContentLambda(String title, String address, ResourceProvider resourceProvider, String latitude, String longitude) {
        this.kind = 11;
        this.second = title;
        this.third = address;
        this.fifth = resourceProvider;
        this.first = latitude;
        this.fourth = longitude;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Every case casts arg0 to the Composer and arg1 to a boxed Integer of changed flags, so a
        // caller must pass them in that order.
        return invokeKind(arg0, arg1);
    }

    /**
     * The body of invoke. Java has no import aliases, so the type parameters stand for the
     * function types under the names the shrunk build gave them: Callback is Function0, Callback1
     * Function1 and Callback2 Function2.
     */
    private <Callback extends Function0, Callback1 extends Function1, Callback2 extends Function2> Object invokeKind(Object arg0, Object arg1) {
        // Each field is copied to a local once, so every case works from one snapshot. emptyValue
        // is the marker that rememberedValue returns for a slot never written, and every remember
        // step below checks for it.
        int kind = this.kind;
        ModifierCompanion emptyModifier = ModifierCompanion.instance;
        Object emptyValue = ComposerConstants.empty;
        Unit unit = Unit.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object first = this.first;
        switch (kind) {
            case 0: {
                Callback1 onPeriodChanged = (Callback1) first;
                String stateKey = (String) second;
                MutableState state = (MutableState) fourth;
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                String label = (String) third;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // shouldExecute gets true unless the low two bits of changed equal 2, the value
                // that marks the parameters as unchanged. For example, changed 2 gives false and
                // may let the body skip, while changed 0 gives true. changed & 1 is passed along
                // as the force bit.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The click callback is rebuilt only when onPeriodChanged or stateKey changes,
                    // or the slot is still empty. The state and label are not compared.
                    boolean invalid = composer.changed(onPeriodChanged) | composer.changed(stateKey);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == emptyValue) {
                        onClick = new ResetCallback(onPeriodChanged, stateKey, state, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    // The button gets size 36 from the size modifier, and its label is a
                    // composable lambda under a fixed key that shows the label through the
                    // provider.
                    Divider.textButton((Callback) onClick, SizeModifiers.size(emptyModifier, 36), false, null, null,
                            ComposableLambdas.composableLambda(-119787757, new HistoryTextContent(resourceProvider, label, 1), composer),
                            composer, 1572912, 60);
                } else {
                    // Skipping still has to consume this group so that later slot reads stay in
                    // step.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                BusinessUiState state = (BusinessUiState) second;
                Callback onBack = (Callback) third;
                Callback1 onFirstAction = (Callback1) first;
                Callback1 onSecondAction = (Callback1) fourth;
                Callback1 onThirdAction = (Callback1) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The changed argument is unboxed but not otherwise used, and the callee gets a
                // fixed flag value passed through updateChangedFlags. Every fixed value in these
                // forwarding cases is odd, which sets the same low bit the drawing cases read as
                // changed & 1.
                RadarScreensKt.ContentGeneration(state, onBack, onFirstAction, onSecondAction, onThirdAction, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                String firstValue = (String) second;
                String secondValue = (String) third;
                Callback1 onFirstChange = (Callback1) first;
                Callback1 onSecondChange = (Callback1) fourth;
                Callback onSave = (Callback) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Forwards two text values, their change callbacks and a save action, with its own
                // fixed flag value.
                RadarScreensKt.KfIdentityEditor(firstValue, secondValue, onFirstChange, onSecondChange, onSave, composer, ComposeHelpers.updateChangedFlags(3457));
                return unit;
            }
            case 3: {
                BusinessUiState state = (BusinessUiState) first;
                Callback onBind = (Callback) second;
                Callback onUnbind = (Callback) third;
                Callback onReconnect = (Callback) fourth;
                Callback2 onResult = (Callback2) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Slot fifth is cast to a two-argument function here, which is what the general
                // constructor with a Function2 parameter provides.
                RadarScreensKt.WorkWechatBinding(state, onBind, onUnbind, onReconnect, onResult, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
            case 4: {
                BusinessUiState state = (BusinessUiState) second;
                // Radars are read from the state up front, and an empty list shows a single
                // section title instead of rows.
                List radars = state.getOpportunityRadars();
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                MutableState pinnedIds = (MutableState) fourth;
                Callback1 onView = (Callback1) first;
                Callback1 onToggle = (Callback1) third;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (radars.isEmpty()) {
                        // Each branch opens its own replace group with a distinct key. Switching
                        // between the empty message and the list therefore discards the other
                        // branch's slots instead of reusing them.
                        composer.startReplaceGroup(91170711);
                        RadarScreensKt.SectionTitle(resourceProvider.getStrings().format(new Object[0],
                                com.ralmelor.waic.android.R.string.waic_no_opportunity_radars_create_in_web),
                                composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(91308258);
                        // This snapshot of the pinned ids only feeds the sort. Each row below
                        // reads the state again for its own pinned flag.
                        Set pinned = (Set) pinnedIds.getValue();
                        Object keySelector = composer.rememberedValue();
                        // The key selector has no inputs, so it is created on the first pass and
                        // reused on every later one.
                        if (keySelector == emptyValue) {
                            keySelector = new KeySelector(23);
                            composer.updateRememberedValue(keySelector);
                        }
                        // The sorted result drives both the rows drawn and the last-index check
                        // that decides where dividers go.
                        List sortedForDisplay = RadarScreensKt.sortPinnedFirst(radars, pinned, (Callback1) keySelector);
                        Iterator iterator = sortedForDisplay.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object radar = iterator.next();
                            int nextIndex = index + 1;
                            // index counts up from 0, so it can only be negative after overflowing
                            // Integer.MAX_VALUE. In that case the helper throws before a row is
                            // drawn with a bad index.
                            if (index < 0) {
                                Arrays2.throwIndexOverflow();
                                throw null;
                            }
                            OpportunityRadarRecord record = (OpportunityRadarRecord) radar;
                            // Each row's remembered content moves with its radar's id.
                            composer.startMovableGroup(-1811768773, record.getId());
                            // The pinned flag is read from the same MutableState that the pin
                            // callback is built with.
                            boolean isPinned = ((Set) pinnedIds.getValue()).contains(record.getId());
                            // changedInstance compares the record by identity, so a new but equal
                            // record object still rebuilds the pin callback.
                            boolean recordChanged = composer.changedInstance(record);
                            Object onPinToggle = composer.rememberedValue();
                            if (recordChanged || onPinToggle == emptyValue) {
                                onPinToggle = new SelectionUpdater(record, pinnedIds, 1);
                                composer.updateRememberedValue(onPinToggle);
                            }
                            Callback pinCallback = (Callback) onPinToggle;
                            // Both checks use | rather than ||, so both comparisons run on every
                            // pass, each check is always performed, and the slot layout stays the
                            // same whichever input changed.
                            boolean viewChanged = composer.changed(onView) | composer.changedInstance(record);
                            Object onOpen = composer.rememberedValue();
                            if (viewChanged || onOpen == emptyValue) {
                                onOpen = new InvokeLambda(onView, record, 2);
                                composer.updateRememberedValue(onOpen);
                            }
                            // Each row is a pin menu. Its content lambda gets the record, the
                            // state, the toggle callback and the pinned ids, under a fixed key,
                            // since the surrounding movable group already keeps rows apart.
                            RadarScreensKt.PinMenu(isPinned, pinCallback, (Callback) onOpen, null,
                                    ComposableLambdas.composableLambda(-1811768772, new RowActionHandler(record, state, onToggle, pinnedIds, 4), composer),
                                    composer, 24576);
                            composer.endMovableGroup();
                            // A divider follows every row but the last. With three radars, indices
                            // 0 and 1 get one, and index 2, equal to lastIndex 2, gets the empty
                            // group instead.
                            if (index != Arrays2.lastIndex(sortedForDisplay)) {
                                composer.startReplaceGroup(1435815507);
                                SettingsComponents.Divider(0, composer);
                                composer.endReplaceGroup();
                            } else {
                                // An empty group with its own key keeps the slot structure
                                // consistent when a row becomes, or stops being, the last.
                                composer.startReplaceGroup(1435889504);
                                composer.endReplaceGroup();
                            }
                            index = nextIndex;
                        }
                        // Closes the list branch's replace group opened before the loop.
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                BusinessUiState state = (BusinessUiState) second;
                // Same shape as the radar list but over reports, with key selector 24 instead of
                // 23 and no movable group, so row slots are matched by position.
                List reports = state.getOpportunityRadarReports();
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                MutableState pinnedIds = (MutableState) fourth;
                MutableState selectedReport = (MutableState) third;
                Callback1 onOpen = (Callback1) first;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (reports.isEmpty()) {
                        composer.startReplaceGroup(-121317680);
                        RadarScreensKt.SectionTitle(resourceProvider.getStrings().format(new Object[0],
                                com.ralmelor.waic.android.R.string.waic_no_radar_reports),
                                composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-121193587);
                        Set pinned = (Set) pinnedIds.getValue();
                        Object keySelector = composer.rememberedValue();
                        if (keySelector == emptyValue) {
                            keySelector = new KeySelector(24);
                            composer.updateRememberedValue(keySelector);
                        }
                        // The same pinned-first sort as kind 4, so the rows and the last-index
                        // check both use the sorted list.
                        List sortedForDisplay = RadarScreensKt.sortPinnedFirst(reports, pinned, (Callback1) keySelector);
                        Iterator iterator = sortedForDisplay.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object radarReport = iterator.next();
                            int nextIndex = index + 1;
                            if (index < 0) {
                                Arrays2.throwIndexOverflow();
                                throw null;
                            }
                            OpportunityRadarReportRecord report = (OpportunityRadarReportRecord) radarReport;
                            // The pinned flag is read live for each report.
                            boolean isPinned = ((Set) pinnedIds.getValue()).contains(report.getId());
                            // This kind compares the report with changed, which tests equality,
                            // where the radar list used changedInstance. The comparison is
                            // repeated below because each remembered slot needs its own check.
                            boolean reportChanged = composer.changed(report);
                            Object onPinToggle = composer.rememberedValue();
                            if (reportChanged || onPinToggle == emptyValue) {
                                onPinToggle = new ValueSetter(report, pinnedIds, 0);
                                composer.updateRememberedValue(onPinToggle);
                            }
                            Callback pinCallback = (Callback) onPinToggle;
                            boolean reportChangedAgain = composer.changed(report);
                            Object onSelect = composer.rememberedValue();
                            if (reportChangedAgain || onSelect == emptyValue) {
                                // The select callback is built from the report and the
                                // selected-report state held in third.
                                onSelect = new ValueSetter(report, selectedReport, 1);
                                composer.updateRememberedValue(onSelect);
                            }
                            // Here the menu's open slot takes the select callback, and the
                            // caller's callback from first goes to the row content instead.
                            RadarScreensKt.PinMenu(isPinned, pinCallback, (Callback) onSelect, null,
                                    ComposableLambdas.composableLambda(925369247, new RowActionHandler(report, state, onOpen, pinnedIds, 5), composer),
                                    composer, 24576);
                            // Same divider rule as the radar list: every row except the last.
                            if (index != Arrays2.lastIndex(sortedForDisplay)) {
                                composer.startReplaceGroup(189578352);
                                SettingsComponents.Divider(0, composer);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(189652349);
                                composer.endReplaceGroup();
                            }
                            index = nextIndex;
                        }
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                BusinessUiState state = (BusinessUiState) second;
                Callback1 onSelect = (Callback1) first;
                MutableState pinnedIds = (MutableState) fourth;
                MutableState selected = (MutableState) third;
                MutableState deleting = (MutableState) fifth;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The callee receives the current pinned set as a plain value rather than the
                    // state holding it.
                    Set pinned = (Set) pinnedIds.getValue();
                    // The selection callback is rebuilt whenever onSelect changes, and it is
                    // chained with the selected state.
                    boolean selectChanged = composer.changed(onSelect);
                    Object onChange = composer.rememberedValue();
                    if (selectChanged || onChange == emptyValue) {
                        onChange = new ChainedCallback(onSelect, selected, 1);
                        composer.updateRememberedValue(onChange);
                    }
                    Callback1 selectCallback = (Callback1) onChange;
                    // The pin and delete callbacks have no keys. They are created on first
                    // composition and stay bound to the pinnedIds and deleting states captured
                    // then.
                    Object onPin = composer.rememberedValue();
                    if (onPin == emptyValue) {
                        onPin = new StateSetterCallback(pinnedIds, 25);
                        composer.updateRememberedValue(onPin);
                    }
                    Callback1 pinCallback = (Callback1) onPin;
                    Object onDelete = composer.rememberedValue();
                    if (onDelete == emptyValue) {
                        onDelete = new StateSetterCallback(deleting, 26);
                        composer.updateRememberedValue(onDelete);
                    }
                    // The list fills the width and receives a fixed flag value.
                    RadarScreensKt.PinnedReportList(state, pinned, selectCallback, pinCallback, (Callback1) onDelete, SizeModifiers.fullWidth, composer, 224256);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                DashboardUiState dashboardState = (DashboardUiState) second;
                Callback1 onRetryDetail = (Callback1) first;
                Callback1 onResume = (Callback1) third;
                Callback1 onRefresh = (Callback1) fourth;
                Callback1 showToast = (Callback1) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Forwards the dashboard state and its four callbacks with the fixed flag.
                OverviewScreenKtKt.OverviewScreen(dashboardState, onRetryDetail, onResume, onRefresh, showToast, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
            case 8: {
                Callback1 onValueChange = (Callback1) first;
                MessageUiState messageState = (MessageUiState) second;
                // streaming is read once and drives both the text field's enabled flag and whether
                // sending is allowed.
                boolean streaming = messageState.getStreaming();
                Callback onSend = (Callback) third;
                MutableState inputState = (MutableState) fourth;
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // horizontalPadding is reused for the send button's left and right padding
                    // below.
                    float horizontalPadding = 12;
                    Modifier rowModifier = LayoutSpecs.padding(emptyModifier, horizontalPadding, 10);
                    ModifierArrangement centerVertically = AlignmentCompanion.centerVertically;
                    // The row places children 8 apart, centered vertically.
                    LayoutRowState rowPolicy = LayoutRowFactory.row(LayoutSizes.spacedBy(8), centerVertically, composer, 54);
                    // Node setup, repeated in kinds 11, 13, 15 and the default body: take the key
                    // hash, locals and materialized modifier, then start a reusable node. Next
                    // create it while inserting or reuse the existing one, then set policy, locals
                    // and key hash, run the init hook and set the modifier. Each startReusableNode
                    // needs its own endNode.
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(rowModifier, composer);
                    ComposerSupport.companion.getClass();
                    RecomposeScopeRef nodeFactory = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    // getInserting is true when this node is being composed for the first time and
                    // there is nothing to reuse.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(rowPolicy, composer, ComposerKeys.setPolicy);
                    ComposeHelpers.set(localMap, composer, ComposerKeys.setLocals);
                    ComposeHelpers.set(keyHash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.init(composer, ComposerKeys.initHook);
                    ComposeHelpers.set(materialized, composer, ComposerKeys.setModifier);
                    TextFieldValue fieldValue = (TextFieldValue) inputState.getValue();
                    boolean callbackChanged = composer.changed(onValueChange);
                    // The change callback is rebuilt when onValueChange changes, and it is chained
                    // with inputState.
                    Object onChange = composer.rememberedValue();
                    if (callbackChanged || onChange == emptyValue) {
                        onChange = new ChainedCallback(onValueChange, inputState, 2);
                        composer.updateRememberedValue(onChange);
                    }
                    Callback1 changeCallback = (Callback1) onChange;
                    if (!(1.0F > 0.0)) {
                        RequireUtils.fail("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill lets the text field take the row width left after the
                    // send button.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ComposableLambda placeholder = ComposableLambdas.composableLambda(-1070397747, new ReportLambda(resourceProvider, 19), composer);
                    ProvidableCompositionLocal themeKey = ThemeKey.local;
                    // The field is enabled only while not streaming, and its shape is the theme's
                    // small shape read from the ThemeKey local.
                    TextFieldComposables.compactField(fieldValue, changeCallback, weight, !streaming, null, placeholder, null, null, null, 4, 0,
                            ((Shapes) composer.consume(themeKey)).getSmall(), null, composer, 12582912);
                    // Sending needs no stream in progress, a non-blank embed token and non-blank
                    // input. For example, streaming false, a token present and input of only
                    // spaces gives false.
                    boolean canSend = !streaming && !StringUtils.isBlank(messageState.getEmbedToken()) && !StringUtils.isBlank(messageState.getChatInput());
                    Shape buttonShape = ((Shapes) composer.consume(themeKey)).getSmall();
                    float verticalPadding = 14;
                    // The button reuses the small shape, pads 12 horizontally and 14 vertically,
                    // and takes its label from a composable lambda built on the provider.
                    Divider.button(onSend, null, canSend, buttonShape, null, null, null,
                            new Padding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                            ComposableLambdas.composableLambda(-144218300, new SettingsContent(resourceProvider, 21), composer),
                            composer, 817889280, 370);
                    // Closes the row node opened above.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                MessageUiState messageState = (MessageUiState) second;
                Callback onBack = (Callback) third;
                Callback1 onOpen = (Callback1) first;
                Callback1 retryDetails = (Callback1) fourth;
                Callback1 onLoadDetails = (Callback1) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Forwards the message state, the back action and three callbacks with the fixed
                // flag.
                InboxScreensKt.notificationList(messageState, onBack, onOpen, retryDetails, onLoadDetails, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
            case 10: {
                KbItem kbItem = (KbItem) first;
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                Callback loadInto = (Callback) second;
                Callback sheet = (Callback) third;
                Callback selected = (Callback) fourth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Forwards a knowledge item, the provider and three actions with the fixed flag.
                AccountComposablesKt.drawKnowledgeItem(kbItem, resourceProvider, loadInto, sheet, selected, composer, ComposeHelpers.updateChangedFlags(1));
                return unit;
            }
            case 11: {
                String title = (String) second;
                String address = (String) third;
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                String latitude = (String) first;
                String longitude = (String) fourth;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The column is padded by 12 and 8, starts its children at the top, and
                    // centers them horizontally.
                    Modifier columnModifier = LayoutSpecs.padding(emptyModifier, 12, 8);
                    ModifierAlignment centerHorizontally = AlignmentCompanion.centerHorizontally;
                    LayoutState columnPolicy = ColumnLayout.column(LayoutSizes.top, centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(columnModifier, composer);
                    ComposerSupport.companion.getClass();
                    RecomposeScopeRef nodeFactory = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(columnPolicy, composer, ComposerKeys.setPolicy);
                    ComposeHelpers.set(localMap, composer, ComposerKeys.setLocals);
                    ComposeHelpers.set(keyHash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.init(composer, ComposerKeys.initHook);
                    ComposeHelpers.set(materialized, composer, ComposerKeys.setModifier);
                    // A blank title, including an empty one, falls back to the provider's fallback
                    // name.
                    String displayTitle = StringUtils.isBlank(title) ? resourceProvider.fallbackName() : title;
                    ProvidableCompositionLocal stylesKey = ThemeStyleKeys.local;
                    TextStyle titleStyle = ((Typography) composer.consume(stylesKey)).getTitleSmall();
                    // The title uses the titleSmall typography with an emphasized font request.
                    TextCard.text(displayTitle, null, 0L, 0L, FontStyleRequest.emphasized, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                    // When the address is blank, the text comes from formatLocation with the
                    // coordinates and a pending-map string as its third argument. Otherwise the
                    // address is shown as given and the coordinates go unused.
                    String locationText = StringUtils.isBlank(address)
                            ? ContactFormKt.formatLocation(latitude, longitude,
                            resourceProvider.getStrings().format(new Object[0],
                            com.ralmelor.waic.android.R.string.waic_approximate_map_pending)) : address;
                    TextStyle bodyStyle = ((Typography) composer.consume(stylesKey)).getBodySmall();
                    // The body text uses bodySmall with a fixed color value.
                    TextCard.text(locationText, null, ColorConversions.fromArgb(4284773515L), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 384, 0,
                            131066);
                    // Closes the column.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                String title = (String) second;
                String address = (String) third;
                String latitude = (String) first;
                String longitude = (String) fourth;
                Modifier modifier = (Modifier) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Forwards the location fields and a modifier with a fixed flag.
                ContactFormKt.LocationSummary(title, address, latitude, longitude, modifier, composer, ComposeHelpers.updateChangedFlags(24577));
                return unit;
            }
            case 13: {
                String query = (String) second;
                Callback1 onQueryChange = (Callback1) first;
                String keyword = (String) third;
                Callback1 onKeywordChange = (Callback1) fourth;
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                // needsRender and forceFlag are the same two inputs that the other drawing cases
                // pass straight to shouldExecute.
                boolean needsRender = (changed & 3) != 2;
                int forceFlag = changed & 1;
                Applier applier = composer.getApplier();
                if (composer.shouldExecute(needsRender, forceFlag)) {
                    // The outer column is padded by 12 and 10, with children spaced by iconGap and
                    // aligned to the start.
                    Modifier columnModifier = LayoutSpecs.padding(emptyModifier, 12, 10);
                    float iconGap = 8;
                    LayoutState columnPolicy = ColumnLayout.column(LayoutSizes.spacedBy(iconGap), AlignmentCompanion.start, composer, 6);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(columnModifier, composer);
                    ComposerSupport.companion.getClass();
                    RecomposeScopeRef nodeFactory = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals because the inner row below uses the same
                    // ones.
                    NodeSetter setPolicy = ComposerKeys.setPolicy;
                    ComposeHelpers.set(columnPolicy, composer, setPolicy);
                    NodeSetter setLocals = ComposerKeys.setLocals;
                    ComposeHelpers.set(localMap, composer, setLocals);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = ComposerKeys.setKeyHash;
                    ComposeHelpers.set(boxedKeyHash, composer, setKeyHash);
                    NodeInitializer initHook = ComposerKeys.initHook;
                    ComposeHelpers.init(composer, initHook);
                    NodeSetter setModifier = ComposerKeys.setModifier;
                    ComposeHelpers.set(materialized, composer, setModifier);
                    ModifierArrangement centerVertically = AlignmentCompanion.centerVertically;
                    // The inner row holds the search icon, a gap and the keyword field, centered
                    // vertically.
                    LayoutRowState rowPolicy = LayoutRowFactory.row(LayoutSizes.start, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ModifierFactory.materialize(emptyModifier, composer);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(rowPolicy, composer, setPolicy);
                    ComposeHelpers.set(rowLocalMap, composer, setLocals);
                    // applyKeyHash takes the key hash, its setter and the init hook together,
                    // covering the two steps the column performs with separate calls.
                    BuilderAppender.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, initHook);
                    ComposeHelpers.set(rowModifier, composer, setModifier);
                    // The search icon vector is built on the first pass that finds the static
                    // cache empty, and later passes in every instance reuse
                    // SearchIconCache.cached.
                    IconPainter searchIcon = SearchIconCache.cached;
                    if (searchIcon == null) {
                        // A 24 by 24 viewport with a solid black fill; the path calls below are
                        // fixed geometry.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Search", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFillType = VectorConstants.defaultFillType;
                        SolidBrush solidBrush = new SolidBrush(ColorConstants.black);
                        PathBuilder pathBuilder = new PathBuilder(3);
                        pathBuilder.moveTo(15.5F, 14.0F);
                        pathBuilder.horizontalRelativeTo(-0.79F);
                        pathBuilder.relativeLineTo(-0.28F, -0.27F);
                        pathBuilder.cubicTo(15.41F, 12.59F, 16.0F, 11.11F, 16.0F, 9.5F);
                        pathBuilder.cubicTo(16.0F, 5.91F, 13.09F, 3.0F, 9.5F, 3.0F);
                        pathBuilder.reflectiveCurveTo(3.0F, 5.91F, 3.0F, 9.5F);
                        pathBuilder.reflectiveCurveTo(5.91F, 16.0F, 9.5F, 16.0F);
                        pathBuilder.relativeCubicTo(1.61F, 0.0F, 3.09F, -0.59F, 4.23F, -1.57F);
                        pathBuilder.relativeLineTo(0.27F, 0.28F);
                        pathBuilder.verticalRelativeTo(0.79F);
                        pathBuilder.relativeLineTo(5.0F, 4.99F);
                        pathBuilder.lineTo(20.49F, 19.0F);
                        pathBuilder.relativeLineTo(-4.99F, -5.0F);
                        pathBuilder.closePath();
                        pathBuilder.moveTo(9.5F, 14.0F);
                        pathBuilder.cubicTo(7.01F, 14.0F, 5.0F, 11.99F, 5.0F, 9.5F);
                        pathBuilder.reflectiveCurveTo(7.01F, 5.0F, 9.5F, 5.0F);
                        pathBuilder.reflectiveCurveTo(14.0F, 7.01F, 14.0F, 9.5F);
                        pathBuilder.reflectiveCurveTo(11.99F, 14.0F, 9.5F, 14.0F);
                        pathBuilder.closePath();
                        // The path segments are added with the black brush before build produces
                        // the cached icon.
                        ImageVectorBuilder.addPath(builder, pathBuilder.getSegments(), 0, solidBrush);
                        searchIcon = builder.build();
                        SearchIconCache.cached = searchIcon;
                    }
                    // The icon is drawn at size 18 with a fixed tint.
                    IconView.icon(searchIcon, null, SizeModifiers.size(emptyModifier, 18), ColorConversions.fromArgb(4279286145L), composer, 3504, 0);
                    // The spacer reuses iconGap, so the gap between icon and field equals the
                    // column spacing.
                    LayoutSpecs.spacer(SizeModifiers.width(emptyModifier, iconGap), composer);
                    if (!(1.0F > 0.0)) {
                        RequireUtils.fail("invalid weight; must be greater than zero");
                    }
                    // The keyword field takes the row's remaining width through weight 1, and its
                    // two composable lambdas draw text from the provider.
                    TextFieldComposables.labeledField(keyword, onKeywordChange, new WeightModifier(1.0F, true), false, null,
                            ComposableLambdas.composableLambda(1227823485, new ReportLambda(resourceProvider, 29), composer),
                            ComposableLambdas.composableLambda(1862122494, new LeadFormLabelContent(resourceProvider, 0), composer),
                            null, null, null, null, null, true, 0, 0,
                            null, null, composer, 14155776, 12582912, 8257336);
                    // This endNode closes the inner row, so the query field below becomes a
                    // sibling in the column.
                    composer.endNode();
                    // The query field fills the full column width.
                    TextFieldComposables.labeledField(query, onQueryChange, SizeModifiers.fillWidth(emptyModifier, 1.0F), false, null,
                            ComposableLambdas.composableLambda(892170721, new LeadFormLabelContent(resourceProvider, 1), composer),
                            ComposableLambdas.composableLambda(-1342874078, new LeadFormLabelContent(resourceProvider, 2), composer),
                            null, null, null, null, null, false, 0,
                            2, null, null, composer, 14156160, 817889280, 7733048);
                    // Closes the outer column.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Modifier modifier = (Modifier) first;
                PickerState picker = (PickerState) second;
                PickerText text = (PickerText) third;
                PickerError fault = (PickerError) fourth;
                ComposableLambda retry = (ComposableLambda) fifth;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Forwards the picker parts with a fixed flag.
                SupportPanels.Picker(modifier, picker, text, fault, retry, composer, ComposeHelpers.updateChangedFlags(24583));
                return unit;
            }
            case 15: {
                Modifier modifier = (Modifier) first;
                MutableState selectedId = (MutableState) fourth;
                ComposableLambda content = (ComposableLambda) second;
                OverlayContent result = (OverlayContent) third;
                Callback onDismiss = (Callback) fifth;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The placement callback has no key, so it is created once and keeps the
                    // selectedId state from first composition.
                    Object onPlaced = composer.rememberedValue();
                    if (onPlaced == emptyValue) {
                        onPlaced = new CreateDraftUpdater(selectedId, 6);
                        composer.updateRememberedValue(onPlaced);
                    }
                    // The callback is appended to the caller's modifier, and the combined modifier
                    // is the one the box node receives.
                    Modifier placedModifier = PlacementModifiers.onPlaced(modifier, (Callback1) onPlaced);
                    ScrollState boxPolicy = BoxLayout.policy(AlignmentCompanion.topStart, true);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(placedModifier, composer);
                    ComposerSupport.companion.getClass();
                    RecomposeScopeRef nodeFactory = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(boxPolicy, composer, ComposerKeys.setPolicy);
                    ComposeHelpers.set(localMap, composer, ComposerKeys.setLocals);
                    ComposeHelpers.set(keyHash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.init(composer, ComposerKeys.initHook);
                    ComposeHelpers.set(materialized, composer, ComposerKeys.setModifier);
                    // The inner content runs first with changed 0, and then the overlay is shown
                    // with the dismiss callback. Both sit inside this one box node before endNode
                    // closes it.
                    content.invoke(composer, Integer.valueOf(0));
                    result.show(onDismiss, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                WaicUiState uiState = (WaicUiState) first;
                ResourceProvider resourceProvider = (ResourceProvider) fifth;
                SecondaryTopBarSpec topBar = (SecondaryTopBarSpec) second;
                AdaptiveLayoutSpec layoutSpec = (AdaptiveLayoutSpec) third;
                TopBarCallbacks actions = (TopBarCallbacks) fourth;
                Composer composer = (Composer) arg0;
                int changed = (Integer) arg1;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The default body fills the available size with a column aligned to the top
                    // and start.
                    Modifier columnModifier = LayoutSpecs.fillSize(emptyModifier);
                    LayoutState columnPolicy = ColumnLayout.column(LayoutSizes.top, AlignmentCompanion.start, composer, 0);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierFactory.materialize(columnModifier, composer);
                    ComposerSupport.companion.getClass();
                    RecomposeScopeRef nodeFactory = ComposerKeys.nodeFactory;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeHelpers.set(columnPolicy, composer, ComposerKeys.setPolicy);
                    ComposeHelpers.set(localMap, composer, ComposerKeys.setLocals);
                    ComposeHelpers.set(keyHash, composer, ComposerKeys.setKeyHash);
                    ComposeHelpers.init(composer, ComposerKeys.initHook);
                    ComposeHelpers.set(materialized, composer, ComposerKeys.setModifier);
                    // These values are read once and used by the action and trailing-content
                    // choices below.
                    BusinessUiState businessState = uiState.getBusinessState();
                    ProjectSummary selectedProject = uiState.getSelectedProject();
                    MainTab selectedTab = uiState.getSelectedTab();
                    RecordsUiState recordsState = uiState.getRecordsState();
                    BusinessFeature activeFeature = businessState.getActiveBusinessFeature();
                    ComposableLambda actionContent;
                    // Action content goes to the first matching rule. The rules, in order: an
                    // active feature with a label and no top bar; the customers tab with no
                    // selected customer, feature or top bar; the customers tab on a customer's
                    // visits page; the messages tab on the inbox with no feature or top bar.
                    // Otherwise there is none, and the label is computed only to test it for null.
                    if ((activeFeature != null ? DashboardComposablesKt.actionLabel(activeFeature, resourceProvider) : null) != null && topBar == null) {
                        // Each rule has its own replace-group key, so moving from one rule to
                        // another replaces that part of the slot table.
                        composer.startReplaceGroup(-1191711212);
                        actionContent = ComposableLambdas.composableLambda(2073525276, new WaicComposeLambda(activeFeature, resourceProvider, actions, 27), composer);
                        composer.endReplaceGroup();
                    } else {
                        MainTab customersTab = MainTab.Customers;
                        // Example: on the customers tab with a selected customer on the visits
                        // page, this rule fails on the customer check and the next one applies,
                        // even when a top bar is set.
                        if (selectedTab == customersTab && recordsState.getSelectedCustomer() == null && activeFeature == null && topBar == null) {
                            composer.startReplaceGroup(-1191161892);
                            actionContent = ComposableLambdas.composableLambda(-66323899, new DashboardHeaderContent(actions, 2, (byte) 0), composer);
                            composer.endReplaceGroup();
                        } else if (selectedTab == customersTab && recordsState.getSelectedCustomer() != null && recordsState.getCustomerDetailPage() == DetailPage.Visits) {
                            composer.startReplaceGroup(-1190837105);
                            actionContent = ComposableLambdas.composableLambda(-202351196, new ScreenSlotContent(resourceProvider, 7, actions), composer);
                            composer.endReplaceGroup();
                        } else if (selectedTab == MainTab.Messages && uiState.getMessageState().getMessagePage() == Folder.Inbox && activeFeature == null && topBar == null) {
                            composer.startReplaceGroup(-1190276532);
                            actionContent = ComposableLambdas.composableLambda(-338378493, new DashboardHeaderContent(actions, 0, (byte) 0), composer);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(-1190167010);
                            composer.endReplaceGroup();
                            actionContent = null;
                        }
                    }
                    String headerTitle;
                    // The header title falls back to the provider's default title when there is no
                    // top bar or its title is null.
                    if (topBar == null || (headerTitle = topBar.getTitle()) == null) {
                        headerTitle = resourceProvider.defaultTitle();
                    }
                    String sectionTitle;
                    if (topBar != null) {
                        sectionTitle = topBar.getSectionTitle();
                    } else {
                        sectionTitle = null;
                    }
                    // A missing section title becomes an empty string, and showsDefaultBar is true
                    // exactly when no top bar was given.
                    String sectionText = sectionTitle == null ? "" : sectionTitle;
                    boolean showsDefaultBar = topBar == null;
                    String subtitle;
                    // Subtitle order: the top bar's subtitle, then a non-blank project company
                    // name, then the tenant name, then the user's display name. Example: company
                    // "  " with tenant "Shop" gives "Shop".
                    if (topBar == null || (subtitle = topBar.getSubtitle()) == null) {
                        if (selectedProject != null) {
                            subtitle = selectedProject.getCompanyName();
                            if (subtitle != null) {
                                if (StringUtils.isBlank(subtitle)) {
                                    subtitle = selectedProject.getTenantName();
                                }
                                // If the company name was blank and the tenant name is null, the
                                // user's display name is used, or an empty string when there is no
                                // user.
                                if (subtitle == null) {
                                    subtitle = uiState.getUser() != null ? uiState.getUser().getDisplayName() : "";
                                }
                            } else {
                                subtitle = uiState.getUser() != null ? uiState.getUser().getDisplayName() : "";
                            }
                        } else {
                            subtitle = uiState.getUser() != null ? uiState.getUser().getDisplayName() : "";
                        }
                    }
                    // Back navigation comes only from the top bar; without one, onBack is null.
                    Callback onBack = topBar != null ? (Callback) topBar.getOnBack() : null;
                    ComposableLambda trailingContent;
                    // Trailing content appears only when a customer is selected on the customers
                    // tab, whether or not there is a top bar.
                    if (selectedTab == MainTab.Customers && recordsState.getSelectedCustomer() != null) {
                        composer.startReplaceGroup(-1189413430);
                        trailingContent = ComposableLambdas.composableLambda(907896632, new ScreenSlotContent(uiState, 8, actions), composer);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1188890057);
                        composer.endReplaceGroup();
                        trailingContent = null;
                    }
                    // The header receives both content lambdas as two-argument functions, and
                    // either may be null.
                    DashboardComposablesKt.ScreenHeader(uiState, layoutSpec, (Callback2) actionContent, headerTitle, sectionText, showsDefaultBar, subtitle, (Callback2) trailingContent, onBack, composer, 0);
                    // A divider under the header takes the outlineVariant color of the current
                    // color scheme.
                    Divider.line(null, 0.0F, SchemeColors.outlineVariant((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), composer, 0, 3);
                    // Closes the column opened for this body.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
