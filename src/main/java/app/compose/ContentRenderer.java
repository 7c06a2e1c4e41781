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
}
