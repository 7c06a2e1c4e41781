/*
 * Builds the pieces the opportunity radar screen passes to its form dialog, lazy lists and panes,
 * as function values rather than composables. The form state lives in MutableState<Any?> holders
 * created by the caller. RadarFormContent edits them and RadarFormSubmit reads them back, casting
 * to String and Boolean and trimming the text, so each holder must hold the right type before
 * either runs. The list builders add items to a LazyListScope and draw them by invoking content
 * objects with currentComposer. The restart classes rerun a screen function with its saved
 * arguments and the saved changed value with bit 0 set. The last two functions let callers that
 * hold a Composer reach the composable overloads through ComposeHelpers.compose.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.business.BusinessTopBarActionRequest
import app.leadform.ComposeContentLambda
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces the opportunity radar screen (RadarScreensKt.kt) hands to its dialog, lists and
 * panes.
 */

/** Submits the radar form with the current field values: name, industry, keywords, enabled. */
fun RadarFormSubmit(
    onSubmit: (String, String, String, Boolean) -> Unit,
    name: MutableState<Any?>,
    keywords: MutableState<Any?>,
    description: MutableState<Any?>,
    enabled: MutableState<Any?>,
): () -> Unit = {
    onSubmit(
        (name.value as String).trim(),
        (description.value as String).trim(),
        (keywords.value as String).trim(),
        enabled.value as Boolean,
    )
}

/** Closes the create dialog and creates the radar. */
fun CreateRadarSubmit(
    onCreateRadar: (String, String, String, Boolean) -> Unit,
    showCreate: MutableState<Any?>,
): (String, String, String, Boolean) -> Unit = { name, industryType, keywords, enabled ->
    showCreate.value = false
    onCreateRadar(name, industryType, keywords, enabled)
}

/**
 * The top bar's "new radar" request opens the create dialog and is then consumed
 * ([CategoryFilterSuspendLambda], the radar's page).
 */
fun TopBarActionEffect(
    topBarAction: BusinessTopBarActionRequest?,
    onConsumeTopBarAction: () -> Unit,
    showCreate: MutableState<Any?>,
): suspend CoroutineScope.() -> Unit {
    // An rb.a_2 object wraps onConsumeTopBarAction; its invoke forwards the call and returns the
    // result.
    val consume = object : rb.a_2 {
        override fun invoke(): Any? = onConsumeTopBarAction()
    }
    // The request, the wrapped callback and the showCreate holder go into one
    // CategoryFilterSuspendLambda, which is returned as the effect's suspend block.
    return CategoryFilterSuspendLambda(topBarAction, consume, showCreate, null, 2) as suspend CoroutineScope.() -> Unit
}

/** The fields of the radar dialog: name, industry, keywords and whether it is enabled. */
class RadarFormContent(
    private val enabled: MutableState<Any?>,
    private val name: MutableState<Any?>,
    private val keywords: MutableState<Any?>,
    private val description: MutableState<Any?>,
    private val strings: ResourceProvider,
) : (Composer, Int) -> Unit {
    /**
     * Every field reads its holder and casts it on each composition, so a holder with a value of
     * the wrong type throws ClassCastException here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The caller's composer and flags are handed to ComposeHelpers.compose unchanged.
        ComposeHelpers.compose(composer, changed) {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each onValueChange writes straight into its holder, the same holder that
                // RadarFormSubmit reads when the dialog submits.
                OutlinedTextField(
                    value = name.value as String,
                    onValueChange = { name.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(strings.getString(R.string.waic_name)) },
                    singleLine = true,
                )
                // The holder named description carries the industry text. RadarFormSubmit passes
                // it second, in the industry slot, before the keywords.
                OutlinedTextField(
                    value = description.value as String,
                    onValueChange = { description.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(strings.getString(R.string.waic_industry)) },
                    singleLine = true,
                )
                // This field is not single-line, so the keywords can span several lines. The trim
                // in RadarFormSubmit removes only leading and trailing space.
                OutlinedTextField(
                    value = keywords.value as String,
                    onValueChange = { keywords.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text(strings.getString(R.string.waic_keywords)) },
                )
                // The label's weight takes the remaining width, which keeps the switch at the end
                // of the row.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The label follows the switch: true shows the enabled text and false shows
                    // the paused text.
                    Text(
                        strings.getString(if (enabled.value as Boolean) R.string.waic_enabled else R.string.waic_paused),
                        modifier = Modifier.weight(1f),
                    )
                    // Flipping the switch writes the holder, which recomposes the label above with
                    // the new text.
                    Switch(checked = enabled.value as Boolean, onCheckedChange = { enabled.value = it })
                }
            }
        }
    }
}


/**
 * The radar list of showRadarList: the radars, pinned first, each with its pin and delete menu.
 */
fun RadarListItems(
    kind: Int,
    strings: ResourceProvider,
    state: BusinessUiState,
    pinnedRadarIds: Set<String>,
    onTogglePinned: (String) -> Unit,
    onDelete: (String) -> Unit,
    onSelect: (String) -> Unit,
): (LazyListScope) -> Unit = { scope ->
    scope.item(key = "radars-$kind") {
        // The key "radars-$kind" keeps two such lists with different kinds apart in one lazy list.
        // kind shapes only the key, and ReportListContent always gets 3. Each callback casts its
        // row to OpportunityRadarRecord and passes on only the id, so a row of another type
        // throws.
        ReportListContent(
            3,
            strings,
            state,
            pinnedRadarIds,
            { radar: Any? -> onTogglePinned((radar as OpportunityRadarRecord).id) },
            { radar: Any? -> onDelete((radar as OpportunityRadarRecord).id) },
            { radar: Any? -> onSelect((radar as OpportunityRadarRecord).id) },
        ).invoke(currentComposer, 0)
    }
}

/** The open report of the compact radar screen. */
fun ReportItems(report: OpportunityRadarReportRecord, kind: Int): (LazyListScope) -> Unit = { scope ->
    scope.item(key = report.id) {
        // The item is keyed by report id, so switching reports creates a new item instead of
        // reusing the old one's state. The item scope itself is passed on to SectionContent.
        SectionContent(report, kind).invoke(this, currentComposer, 0)
    }
}

/** The radar list pane: every radar, pinned ones first, with its pin and delete menu. */
fun PaneContent(
    state: BusinessUiState,
    onSelectRadar: (OpportunityRadarRecord) -> Unit,
    onDeleteRadar: (OpportunityRadarRecord) -> Unit,
    expandedRadarIds: MutableState<Any?>,
    strings: ResourceProvider,
): (Composer, Int) -> Unit =
    ComposeContentLambda(state, onSelectRadar, onDeleteRadar, expandedRadarIds, strings, 0, 4) as (Composer, Int) -> Unit

/**
 * The compact radar screen: the radars, then the reports of the open radar, each list with its
 * pins; deleting a report only explains that it is not supported ([pendingReportDelete]).
 */
fun RadarScreenItems(
    strings: ResourceProvider,
    state: BusinessUiState,
    expandedRadarIds: MutableState<Any?>,
    onDeleteRadar: (OpportunityRadarRecord) -> Unit,
    onSelectRadar: (OpportunityRadarRecord) -> Unit,
    expandedReportIds: MutableState<Any?>,
    pendingReportDelete: MutableState<Any?>,
    onSelectReport: (OpportunityRadarReportRecord) -> Unit,
): (LazyListScope) -> Unit = { scope ->
    scope.item(key = "radars") {
        // The title and the radar pane share one item, so they scroll as a unit.
        SectionTitle(strings.getString(R.string.waic_feature_opportunity_radar))
        (PaneContent(state, onSelectRadar, onDeleteRadar, expandedRadarIds, strings)).invoke(currentComposer, 0)
    }
    if (state.selectedOpportunityRadarId.isNotBlank()) {
        // The reports item exists only while a radar is selected; a blank or empty id leaves it
        // out.
        scope.item(key = "radar-reports") {
            // The content object is built on each composition of this item and cast to a
            // composable function before it is invoked with currentComposer.
            SectionTitle(strings.getString(R.string.waic_reports))
            (ComposeContentLambda(state, pendingReportDelete, onSelectReport, expandedReportIds, strings, 0, 5) as (Composer, Int) -> Unit)
                .invoke(currentComposer, 0)
        }
    }
}

/*
 * The restart blocks of the radar screen's functions: each reruns its function with the same
 * arguments when its scope is invalidated. [kind] is the case the shrunk build's merged lambda
 * class gave the call site; only ReportRestart has more than one function behind it.
 */



/** Reruns showReportContent (kind 0) or showReportEmail (kind 1). */
class ReportRestart(private val report: OpportunityRadarReportRecord, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * The flags that invoke receives play no part. The saved changed value, with bit 0 set, goes
     * through ComposeHelpers.updateChangedFlags.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // kind 0 reruns the content pane; every other kind, not just 1, reruns the e-mail pane.
        if (kind == 0) {
            showReportContent(report, composer, ComposeHelpers.updateChangedFlags(changed or 1))
        } else {
            showReportEmail(report, composer, ComposeHelpers.updateChangedFlags(changed or 1))
        }
    }
}

/** Reruns radarCard. */
class CardRestart(
    private val radar: OpportunityRadarRecord,
    private val selected: Boolean,
    private val showSources: Boolean,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * As in ReportRestart, kind and the incoming flags play no part, and only the saved changed
     * value is used.
     */
    override fun invoke(composer: Composer, flags: Int) =
        radarCard(radar, selected, showSources, modifier, onClick, composer, ComposeHelpers.updateChangedFlags(changed or 1))
}

/** Reruns radarScreen. */
class RadarScreenRestart(
    private val state: BusinessUiState,
    private val onCreateRadar: (String, String, String, Boolean) -> Unit,
    private val onUpdateRadar: (OpportunityRadarRecord, String, String, String, Boolean?) -> Unit,
    private val onDeleteRadar: (OpportunityRadarRecord) -> Unit,
    private val onRunSelectedRadar: () -> Unit,
    private val onSelectRadar: (OpportunityRadarRecord) -> Unit,
    private val onSelectReport: (OpportunityRadarReportRecord) -> Unit,
    private val topBarAction: BusinessTopBarActionRequest?,
    private val onConsumeTopBarAction: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * This follows the same restart pattern: the nine saved arguments are passed back to
     * radarScreen unchanged.
     */
    override fun invoke(composer: Composer, flags: Int) =
        radarScreen(
            state, onCreateRadar, onUpdateRadar, onDeleteRadar, onRunSelectedRadar, onSelectRadar, onSelectReport, topBarAction,
            onConsumeTopBarAction, composer, ComposeHelpers.updateChangedFlags(changed or 1),
        )
}



/** The radar update submit of the edit dialog. */
internal typealias UpdateRadarSubmit = ProjectSubmitAction

/** The detail pane of the wide radar screen: the open radar, its details and its reports. */
typealias RadarDetailPane = PanelRenderer

/** showValueCard for callers that hold the composer and pass its flags. */
fun showValueCard(
    title: String,
    subtitle: String,
    value: String,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    // The inner call has six arguments, so it resolves to the composable overload and does not
    // call this one again.
    ComposeHelpers.compose(composer, changed) { showValueCard(title, subtitle, value, enabled, modifier, onClick) }
}

/** showSectionHeader for callers that hold the composer and pass its flags. */
fun showSectionHeader(title: String, subtitle: String, body: String, composer: Composer, changed: Int) {
    // The three-argument call inside resolves to the composable version, not back to this
    // five-argument one.
    ComposeHelpers.compose(composer, changed) { showSectionHeader(title, subtitle, body) }
}
