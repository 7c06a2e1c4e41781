/*
 * Each composable here renders one selection section of a screen from a BusinessUiState snapshot.
 * If its list is empty, or a needed choice is missing, it shows a single SectionTitle message and
 * returns early. Otherwise it emits one row per record, with dividers between rows. The selected
 * row is found by comparing record ids with ids stored in the state. Taps and text edits go out
 * through callbacks, so none of these functions changes the state; the caller must update it and
 * recompose.
 */
package app.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.formatRelativeTime
import androidx.compose.material3.HorizontalDivider as Divider
import app.model.ContentDraftRecord
import app.model.DealForecastRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState
import com.ralmelor.waic.android.R

@Composable
@Suppress("LongParameterList")
internal fun BidAnalysisAttachmentSelectionSection(
    state: BusinessUiState,
    resources: ResourceProvider,
    onToggle: (String) -> Unit
) {
    val attachments = state.bidAnalysisAttachments
    // The blank-customer check runs before the empty check, so with no customer chosen the prompt
    // to pick one wins over the "no attachments" message. A blank id covers both an empty and an
    // all-whitespace value.
    if (state.bidAnalysisCustomerId.isBlank()) {
        SectionTitle(resources.string(R.string.waic_select_customer_to_load_attachments))
        return
    }
    if (attachments.isEmpty()) {
        SectionTitle(resources.string(R.string.waic_no_customer_attachments_register_in_web))
        return
    }
    // Whether a row is selected depends only on its id being in selectedBidAttachmentIds. A tap
    // sends just the id, so adding or removing it is up to the caller.
    attachments.forEachIndexed { index, attachment ->
        AttachmentRow(
            attachment = attachment,
            selected = attachment.id in state.selectedBidAttachmentIds,
            { onToggle(attachment.id) }
        )
        // Dividers go only between rows. With three attachments they are drawn after index 0 and
        // index 1, but not after the last one, index 2.
        if (index != attachments.lastIndex) Divider()
    }
}

@Composable
@Suppress("LongParameterList")
internal fun BidAnalysisCustomerSelectionSection(
    state: BusinessUiState,
    resources: ResourceProvider,
    onSelect: (String) -> Unit
) {
    val customers = state.customers
    val selectedId = state.bidAnalysisCustomerId
    if (customers.isEmpty()) {
        SectionTitle(resources.string(R.string.waic_no_customers))
        return
    }
    customers.forEachIndexed { index, customer ->
        val itemTitle = customer.customerDisplayName()
        // Company name, then phone, then the default customer name.
        val itemSubtitle =
            customer.companyName.orEmpty()
                .ifBlank { customer.phone.orEmpty().ifBlank { resources.defaultCustomerName() } }
        // Only the row whose id equals bidAnalysisCustomerId gets the selected label and enabled =
        // true. Every other row gets an empty value and enabled = false.
        showValueCard(
            title = itemTitle,
            subtitle = itemSubtitle,
            value = if (customer.id == selectedId) resources.string(R.string.waic_selected) else "",
            enabled = customer.id == selectedId,
            onClick = { onSelect(customer.id) }
        )
        if (index != customers.lastIndex) Divider()
    }
}

@Composable
@Suppress("LongParameterList")
internal fun BidAnalysisNoteSection(
    state: BusinessUiState,
    resources: ResourceProvider,
    onTextChange: (String) -> Unit
) {
    // This lambda is passed as the label, so the hint text is shown as the field's label rather
    // than as a placeholder slot.
    val placeholder = @Composable {
        Text(resources.string(R.string.waic_bid_analysis_note_hint))
    }
    // The field is controlled: its value is read from state and every edit only calls
    // onTextChange. If the caller does not write the text back into bidAnalysisNote, typing has no
    // visible effect.
    OutlinedTextField(
        value = state.bidAnalysisNote,
        onValueChange = onTextChange,
        modifier = Modifier.fillMaxWidth().padding(14.dp),
        label = placeholder,
        maxLines = 6,
        minLines = 3
    )
}

@Composable
@Suppress("LongParameterList")
internal fun ContentDraftSelectionSection(
    state: BusinessUiState,
    resources: ResourceProvider,
    onDraftClick: (ContentDraftRecord) -> Unit
) {
    val strings = resources.stringResolver
    val drafts = state.contentDrafts
    if (drafts.isEmpty()) {
        SectionTitle(strings.string(R.string.waic_no_content_drafts))
        return
    }
    drafts.forEachIndexed { index, draft ->
        val title = draft.topic.ifBlank { strings.string(R.string.waic_unnamed_content) }
        // If updateTime is blank, createTime is used instead. If both are blank, an empty string
        // is passed to formatRelativeTime.
        val subtitle = formatRelativeTime(draft.updateTime.ifBlank { draft.createTime }, resources)
        val badge = approvalStatusLabel(draft.status, resources)
        // Selection is matched by id, not by object identity, so a changed copy of the selected
        // draft with the same id still shows as selected.
        val selected = draft.id == state.selectedContentDraft?.id
        showValueCard(
            title = title,
            subtitle = subtitle,
            value = badge,
            enabled = selected,
            onClick = { onDraftClick(draft) }
        )
        if (index != drafts.lastIndex) Divider()
    }
}

@Composable
@Suppress("LongParameterList")
internal fun DealForecastSelectionSection(
    state: BusinessUiState,
    resources: ResourceProvider,
    onForecastClick: (DealForecastRecord) -> Unit
) {
    val forecasts = state.dealForecasts
    if (forecasts.isEmpty()) {
        SectionTitle(resources.string(R.string.waic_no_deal_forecasts))
        return
    }
    forecasts.forEachIndexed { index, forecast ->
        val title = "${forecast.probability}% · ${stageLabel(forecast.stage, resources)}"
        val subtitle = formatRelativeTime(forecast.updateTime.ifBlank { forecast.createTime }, resources)
        val badge = confidenceLabel(forecast.confidence, resources)
        // As with drafts, the highlighted forecast is chosen by id from selectedDealForecast. The
        // selectedForecastIds set is not used in this section.
        val selected = forecast.id == state.selectedDealForecast?.id
        showValueCard(
            title = title,
            subtitle = subtitle,
            value = badge,
            enabled = selected,
            onClick = { onForecastClick(forecast) }
        )
        if (index != forecasts.lastIndex) Divider()
    }
}
