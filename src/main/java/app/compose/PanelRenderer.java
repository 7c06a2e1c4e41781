/*
 * Two-argument composable lambdas for the opportunity radar screens, with the variant chosen by
 * kind. Kinds 0 and 1 come from the twelve-argument constructor and both call ReportEditorScreen
 * with the same arguments and updated changed flags. The ten-argument constructor makes kind 2,
 * which renders the details of one radar record. For a null record it shows a placeholder section;
 * otherwise it remembers its click handlers across recompositions, rebuilding each only when what
 * it captures changes. The fields fifth through tenth hold functions for kinds 0 and 1, but
 * states, the record and resources for kind 2, so each branch casts them to what its constructor
 * stored.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.leadform.ReportLambda;
import app.leadform.StateSetterCallback;
import app.model.OpportunityRadarRecord;
import app.resources.ResourceProvider;
import app.state.BusinessUiState;
import app.state2.ComposeHelpers;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.Set;

public final class PanelRenderer implements Function2 {

    /**
     * 0 and 1 render the report editor; any other value takes the record-details branch.
     */
    public final int kind;
    public final BusinessUiState state;
    public final Function0 second;
    public final Function1 third;
    public final Function1 fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;

    /**
     * The int i is not stored; i2 becomes kind.
     */
    public PanelRenderer(BusinessUiState businessUiState, Function0 callback, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function0 callback2, Function0 callback3, Function0 callback4, int i, int i2) {
        this.kind = i2;
        this.state = businessUiState;
        this.second = callback;
        this.third = function1;
        this.fourth = function12;
        this.fifth = function13;
        this.sixth = function14;
        this.seventh = function15;
        this.eighth = callback2;
        this.ninth = callback3;
        this.tenth = callback4;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        BusinessUiState businessUiState = this.state;
        switch (this.kind) {
            case 0: {
                Function1 function1 = (Function1) this.fifth;
                Function1 function13 = (Function1) this.sixth;
                Function1 function15 = (Function1) this.seventh;
                Function0 callback = (Function0) this.eighth;
                Function0 callback2 = (Function0) this.ninth;
                Function0 callback3 = (Function0) this.tenth;
                Composer composer2 = (Composer) composer;
                ((Integer) integer).getClass();
                // The incoming int is only unboxed as a null check, and updateChangedFlags(1) is
                // passed instead of it.
                int flags = ComposeHelpers.updateChangedFlags(1);
                RadarScreensKt.ReportEditorScreen(businessUiState, this.second, this.third, this.fourth, function1, function13, function15, callback, callback2, callback3, composer2, flags);
                break;
            }
            case 1: {
                Function1 function12 = (Function1) this.fifth;
                Function1 function14 = (Function1) this.sixth;
                Function1 function16 = (Function1) this.seventh;
                Function0 callback4 = (Function0) this.eighth;
                Function0 callback5 = (Function0) this.ninth;
                Function0 callback6 = (Function0) this.tenth;
                Composer composer3 = (Composer) composer;
                ((Integer) integer).getClass();
                int flags = ComposeHelpers.updateChangedFlags(1);
                RadarScreensKt.ReportEditorScreen(businessUiState, this.second, this.third, this.fourth, function12, function14, function16, callback4, callback5, callback6, composer3, flags);
                break;
            }
            default: {
                OpportunityRadarRecord opportunityRadarRecord = (OpportunityRadarRecord) this.eighth;
                ResourceProvider resources = (ResourceProvider) this.ninth;
                MutableState detailsExpanded = (MutableState) this.tenth;
                MutableState selectedReport = (MutableState) this.fifth;
                MutableState selectedIdsState = (MutableState) this.sixth;
                MutableState visibleReport = (MutableState) this.seventh;
                Composer composer4 = (Composer) composer;
                int intValue = (Integer) integer;
                if (composer4.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The null-record and record layouts use separate replace groups, so their
                    // remembered slots are never mixed when the record appears or goes away.
                    if (opportunityRadarRecord == null) {
                        composer4.startReplaceGroup(1884216445);
                        RadarScreensKt.showSurfaceSection(resources.getStrings().getString(new Object[0], com.ralmelor.waic.android.R.string.waic_radar_details),
                                (Function2) w2.i_2.d(866676732, new ReportLambda(resources, 16), composer4), composer4, 384);
                        composer4.endReplaceGroup();
                    } else {
                        composer4.startReplaceGroup(1884421820);
                        boolean expanded = (Boolean) detailsExpanded.getValue();
                        // This pattern repeats below. A handler is created and stored only when an
                        // input it captures has changed or no value has been remembered yet (the
                        // Empty marker); otherwise the cached instance is reused.
                        boolean expandedChanged = composer4.changed(detailsExpanded);
                        Object rememberedValue = composer4.rememberedValue();
                        Object composeDefaults = Composer.Companion.getEmpty();
                        if (expandedChanged || rememberedValue == composeDefaults) {
                            // Sets expanded to true; the only place in this branch that sets it
                            // back to false is the add-report handler below.
                            rememberedValue = (Function0<Unit>) () -> {
                                detailsExpanded.setValue(true);
                                return Unit.INSTANCE;
                            };
                            composer4.updateRememberedValue(rememberedValue);
                        }
                        Function0 toggle = (Function0) rememberedValue;
                        boolean recordChanged = composer4.changedInstance(opportunityRadarRecord);
                        Object rememberedValue2 = composer4.rememberedValue();
                        if (recordChanged || rememberedValue2 == composeDefaults) {
                            // Rebuilt whenever the record instance changes, so the selection
                            // updater always captures the current record.
                            rememberedValue2 = new SelectionUpdater(opportunityRadarRecord, selectedReport, 0);
                            composer4.updateRememberedValue(rememberedValue2);
                        }
                        Function0 select = (Function0) rememberedValue2;
                        Set selectedIds = (Set) selectedIdsState.getValue();
                        Object rememberedValue3 = composer4.rememberedValue();
                        // These two setters capture only state objects and check no inputs, so
                        // each is created once for this composition position.
                        if (rememberedValue3 == composeDefaults) {
                            rememberedValue3 = new StateSetterCallback(selectedIdsState, 21);
                            composer4.updateRememberedValue(rememberedValue3);
                        }
                        Function1 selectedIdsChanged = (Function1) rememberedValue3;
                        Object rememberedValue4 = composer4.rememberedValue();
                        if (rememberedValue4 == composeDefaults) {
                            rememberedValue4 = new StateSetterCallback(visibleReport, 22);
                            composer4.updateRememberedValue(rememberedValue4);
                        }
                        Function1 selectedReportChanged = (Function1) rememberedValue4;
                        boolean expandedChanged2 = composer4.changed(detailsExpanded);
                        Function1 handler = this.fourth;
                        // The non-short-circuit | makes every changed check run each time, so each
                        // check updates its slot even when an earlier one already returned true.
                        boolean invalid = expandedChanged2 | composer4.changed(handler) | composer4.changedInstance(opportunityRadarRecord);
                        Object rememberedValue5 = composer4.rememberedValue();
                        if (invalid || rememberedValue5 == composeDefaults) {
                            // Collapses the details before passing the record to the fourth
                            // handler.
                            rememberedValue5 = (Function0<Unit>) () -> {
                                detailsExpanded.setValue(false);
                                handler.invoke(opportunityRadarRecord);
                                return Unit.INSTANCE;
                            };
                            composer4.updateRememberedValue(rememberedValue5);
                        }
                        Function0 addReport = (Function0) rememberedValue5;
                        RadarScreensKt.showRadarReportList(opportunityRadarRecord, businessUiState, expanded, toggle, select, this.second, this.third, selectedIds, selectedIdsChanged, selectedReportChanged, addReport, composer4, 905969664, 0);
                        composer4.endReplaceGroup();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // Kinds 0 and 1 break out of the switch and return here.
        return Unit.INSTANCE;
    }

    /**
     * Kind 2: the record, resources and expanded state go to eighth, ninth and tenth, and the
     * other three states go to fifth through seventh, matching the casts in the default branch.
     */
    public PanelRenderer(OpportunityRadarRecord opportunityRadarRecord, ResourceProvider resourceProvider, BusinessUiState businessUiState, MutableState mutableState2, Function0 callback, Function1 function1, Function1 function12, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24) {
        this.kind = 2;
        this.eighth = opportunityRadarRecord;
        this.ninth = resourceProvider;
        this.state = businessUiState;
        this.tenth = mutableState2;
        this.second = callback;
        this.third = function1;
        this.fourth = function12;
        this.fifth = mutableState22;
        this.sixth = mutableState23;
        this.seventh = mutableState24;
    }
}
