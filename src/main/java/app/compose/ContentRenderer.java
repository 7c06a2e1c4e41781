package app.compose;

import androidx.compose.runtime.Composer;
import app.model.BidAnalysisRecord;
import app.model.DealForecastRecord;
import app.resources.ResourceProvider;
import app.state.BusinessUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The business report sections as static calls for the Java content lambdas, each taking the
 * composer and the changed flags and running the composable section (RadarScreensKt).
 */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    /** The deal forecast details of the selected record. */
    public static void ForecastDetailsSection(DealForecastRecord details, ResourceProvider resources, Composer composer, int changed) {
        RadarScreensKt.ForecastDetailsSection(details, resources, composer, changed);
    }

    /** The report of one bid analysis. */
    public static void LocalMonthlyReport(BidAnalysisRecord record, Composer composer, int changed) {
        RadarScreensKt.BidAnalysisReportList(record, composer, changed);
    }

    /** A titled surface holding [content]. */
    public static void showSurfaceSection(String title, Function2 content, Composer composer, int changed) {
        RadarScreensKt.showSurfaceSection(title, content, composer, changed);
    }

    /** The content draft section: create, customer and draft selection, edit and delete. */
    public static void DraftSection(BusinessUiState state, Function0 onCreate, Function1 onCustomerSelect, Function1 onDraftSelect, Function1 onEdit, Function1 onDelete, Composer composer, int changed) {
        RadarScreensKt.DraftSection(state, onCreate, onCustomerSelect, onDraftSelect, onEdit, onDelete, composer, changed);
    }

    /** The content drafts list; [onSelect] gets the chosen draft's id. */
    public static void DraftList(BusinessUiState state, Function1 onSelect, Composer composer, int changed) {
        RadarScreensKt.DraftList(state, onSelect, composer, changed);
    }

    /** The deal forecast records list; [onSelect] gets the chosen forecast. */
    public static void ForecastRecordsSection(BusinessUiState state, Function1 onSelect, Composer composer, int changed) {
        RadarScreensKt.ForecastRecordsSection(state, onSelect, composer, changed);
    }

    /** The deal forecast content: generate, target selection and delete. */
    public static void ForecastContent(BusinessUiState state, Function0 onGenerateForecast, Function1 onSelectTarget, Function1 onDeleteForecast, Composer composer, int changed) {
        RadarScreensKt.ForecastContent(state, onGenerateForecast, onSelectTarget, onDeleteForecast, composer, changed);
    }

    /** The customer sentiment content: generate, customer selection and forecast selection. */
    public static void CustomerSentimentContent(BusinessUiState state, Function0 onGenerate, Function1 onSelectCustomer, Function1 onSelectForecast, Composer composer, int changed) {
        RadarScreensKt.CustomerSentimentContent(state, onGenerate, onSelectCustomer, onSelectForecast, composer, changed);
    }

    /** The bid analysis screen: create, customer selection, attachment, note and report selection, and the top bar action. */
    public static void BidAnalysisScreen(BusinessUiState state, Function0 onCreate, Function1 onSelectCustomer, Function1 onToggleAttachment, Function1 onNoteChange, Function1 onSelectReport, app.business.BusinessTopBarActionRequest topBarAction, Function0 onConsumeTopBarAction, Composer composer, int changed) {
        RadarScreensKt.BidAnalysisScreen(state, onCreate, onSelectCustomer, onToggleAttachment, onNoteChange, onSelectReport, topBarAction, onConsumeTopBarAction, composer, changed);
    }

    /** A label with its value on one row. */
    public static void LabelValueRow(String label, String value, Composer composer, int changed) {
        RadarScreensKt.LabelValueRow(label, value, composer, changed);
    }

    /** The shown name of a deal forecast stage. */
    public static String stageLabel(String stage, ResourceProvider resources) {
        return RadarScreensKt.stageLabel(stage, resources);
    }

    /** The shown name of a deal forecast confidence. */
    public static String confidenceLabel(String confidence, ResourceProvider resources) {
        return RadarScreensKt.confidenceLabel(confidence, resources);
    }

    /** The reports of one opportunity radar, with their selection, pinning and delete actions. */
    public static void showRadarReportList(app.model.OpportunityRadarRecord radar, BusinessUiState selected, boolean enabled, Function0 onLongPress, Function0 onEdit, Function0 onRun, Function1 onSelectReport, java.util.Set pinnedReportIds, Function1 onToggleReportPinned, Function1 onDeleteReport, Function0 onDelete, Composer composer, int changed) {
        RadarScreensKt.showRadarReportList(radar, selected, enabled, onLongPress, onEdit, onRun, onSelectReport, pinnedReportIds, onToggleReportPinned, onDeleteReport, onDelete, composer, changed, 0);
    }
}
