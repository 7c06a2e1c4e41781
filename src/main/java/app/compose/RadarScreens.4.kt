/*
 * Compose screens for customer sentiment reports and deal forecasts, compiled into the JVM class
 * RadarScreensKt. CustomerSentimentScreen keeps its dialog flow in local remembered state: a top
 * bar request opens the customer selector, picking a customer opens a confirmation, and confirming
 * calls onGenerate with that customer's id. Deletions go through a destructive confirmation before
 * onDelete runs. Each screen picks its layout from the adaptive spec, using two panes on wider
 * screens and one list or detail column on compact ones. The forecast composables wrap shared
 * section cards and lazy list builders, while SectionTitle and LabelValueRow are small text
 * building blocks.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.business.BusinessTopBarActionRequest
import app.model.CustomerOpinionRecord
import app.model.DealForecastRecord
import app.state.BusinessUiState
import app.icons.AdaptiveTwoPane
import app.icons.ConfirmDialog
import app.icons.SelectionDialog
import app.icons.rememberAdaptiveLayoutSpec as adaptiveLayoutSpec
import app.resources.ResourceProvider
import app.strings.rememberStringResources as stringResources
import app.ui.BusinessUiIcons
import com.ralmelor.waic.android.R

@Composable
fun CustomerSentimentScreen(
    state: BusinessUiState,
    onGenerate: (String) -> Unit,
    onDelete: (String) -> Unit,
    onSelect: (String) -> Unit,
    onCloseDetail: () -> Unit,
    topBarActionRequest: BusinessTopBarActionRequest?,
    onConsumeTopBarAction: () -> Unit
) {
    val resources = stringResources()
    val adaptiveSpec = adaptiveLayoutSpec()
    // Selector and confirm dialogs are mutually exclusive steps, and the selection callback below
    // moves from one to the other in one go.
    var showCustomerSelector by remember { mutableStateOf(false) }
    var showConfirmDialog by remember { mutableStateOf(false) }
    // Keeps the id chosen in the selector. It is not reset after generating, so the selector shows
    // the last choice as selected when it reopens.
    var pendingGenerateCustomerId by remember { mutableStateOf("") }
    // A non-null value opens the delete confirmation for that record. Both the list and the detail
    // pane set it through their onDeleteTarget callbacks.
    var opinionDeleteTarget by remember { mutableStateOf<CustomerOpinionRecord?>(null) }
    // Multi-selection of the report list is held here rather than in ReportList, so it survives
    // while the compact layout swaps the list out for the detail view.
    var reportSelectedIds by remember { mutableStateOf<Set<String>>(setOf()) }
    val opinion = state.selectedCustomerOpinion
    // This is looked up again on every recomposition. If no customer has the pending id, it is
    // null and the confirm message falls back to a generic label.
    val selectedCustomer = state.customers.firstOrNull { customer -> customer.id == pendingGenerateCustomerId }
    // The effect is keyed on the request version, so each request with a new version reopens the
    // selector. A null request does nothing, and the request is consumed right after the selector
    // is shown.
    LaunchedEffect(topBarActionRequest?.version) {
        if (topBarActionRequest == null) return@LaunchedEffect
        showCustomerSelector = true
        onConsumeTopBarAction()
    }
    if (showCustomerSelector) {
        val body = @Composable {
            CustomerSelectorContent(
                customers = state.customers,
                selectedCustomerId = pendingGenerateCustomerId,
                resources = resources,
                onSelectCustomer = { record ->
                    pendingGenerateCustomerId = record.id
                    showCustomerSelector = false
                    showConfirmDialog = true
                }
            )
        }
        SelectionDialog(
            title = resources.getString(R.string.waic_select_customer),
            onDismiss = { showCustomerSelector = false },
            subtitle = resources.getString(R.string.waic_generate_customer_sentiment_subtitle),
            icon = BusinessUiIcons.customer(),
            body = body
        )
    }
    if (showConfirmDialog) {
        val displayName = selectedCustomer?.customerDisplayName()
            ?: resources.getString(R.string.waic_selected_customer)
        // The display name is passed as the format argument of the confirmation message.
        val message = resources.getString(arrayOf(displayName), R.string.waic_confirm_generate_customer_sentiment_message)
        ConfirmDialog(
            title = resources.getString(R.string.waic_generate_customer_sentiment),
            message = message,
            confirmLabel = resources.getString(R.string.waic_confirm_generate),
            dismissLabel = resources.getString(android.R.string.cancel),
            onDismiss = { showConfirmDialog = false },
            onConfirm = {
                showConfirmDialog = false
                onGenerate(pendingGenerateCustomerId)
            }
        )
    }
    // The delegated var is copied into a local val so it can be smart cast to non-null. The
    // onConfirm lambda also keeps this record after opinionDeleteTarget is cleared to null.
    val opinionToDelete = opinionDeleteTarget
    if (opinionToDelete != null) {
        ConfirmDialog(
            title = resources.getString(R.string.waic_delete_customer_sentiment),
            message = resources.getString(R.string.waic_delete_customer_sentiment_message),
            icon = BusinessUiIcons.delete(),
            dismissLabel = resources.getString(android.R.string.cancel),
            confirmLabel = resources.getString(R.string.waic_delete),
            isDestructive = true,
            onDismiss = { opinionDeleteTarget = null },
            onConfirm = {
                opinionDeleteTarget = null
                onDelete(opinionToDelete.recordId)
            }
        )
    }
    // Wide layouts always show the list and the detail pane side by side. Compact layouts show the
    // detail only when an opinion is selected, and otherwise show the list.
    if (!adaptiveSpec.isCompact) {
        AdaptiveTwoPane(
            spec = adaptiveSpec,
            spacing = 14.dp,
            leftContent = {
                ReportList(
                    state = state,
                    selected = reportSelectedIds,
                    onSelect = onSelect,
                    onSelectedIdsChange = { reportSelectedIds = it },
                    onDeleteTarget = { opinionDeleteTarget = it },
                    modifier = Modifier.fillMaxSize()
                )
            },
            rightContent = {
                CustomerSentimentDetailPane(
                    opinion = opinion,
                    resources = resources,
                    onClose = onCloseDetail,
                    onDeleteTarget = { opinionDeleteTarget = it }
                )
            }
        )
    } else if (opinion != null) {
        // On compact screens a selected opinion fills the whole screen. The user gets back to the
        // list through onCloseDetail.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            customerSentimentDetailItems(
                opinion = opinion,
                onClose = onCloseDetail,
                onDeleteTarget = { opinionDeleteTarget = it }
            )
        }
    } else {
        ReportList(
            state = state,
            selected = reportSelectedIds,
            onSelect = onSelect,
            onSelectedIdsChange = { reportSelectedIds = it },
            onDeleteTarget = { opinionDeleteTarget = it },
            modifier = Modifier.fillMaxSize()
        )
    }
}

/**
 * Shows the forecast target picker inside a titled card, passing the target selection and generate
 * callbacks straight through to FilterContent.
 */
@Composable
fun ForecastTargetSection(
    state: BusinessUiState,
    onGenerate: () -> Unit,
    onSelectTarget: (String) -> Unit
) {
    val resources = stringResources()
    SectionCard(title = resources.getString(R.string.waic_forecast_target)) {
        FilterContent(
            state = state,
            resources = resources,
            onSelect = onSelectTarget,
            onGenerate = onGenerate
        )
    }
}

@Composable
fun ForecastDetailsSection(details: DealForecastRecord?, resources: ResourceProvider) {
    // With no record selected, a placeholder card asks the user to pick one. Otherwise the detail
    // items fill a scrolling column.
    if (details == null) {
        SectionCard(title = resources.getString(R.string.waic_forecast_details)) {
            Text(text = resources.getString(R.string.waic_select_record_for_detail))
        }
    } else {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            forecastDetailItems(details = details, resources = resources)
        }
    }
}

/**
 * A scrolling column of forecast target items. onDeleteForecast is passed to the item builder as
 * its onDelete callback.
 */
@Composable
fun ForecastContent(
    state: BusinessUiState,
    onGenerateForecast: () -> Unit,
    onSelectTarget: (String) -> Unit,
    onDeleteForecast: (DealForecastRecord) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        forecastTargetItems(
            state = state,
            onGenerate = onGenerateForecast,
            onSelect = onSelectTarget,
            onDelete = onDeleteForecast
        )
    }
}

/**
 * Lists the forecast records in a titled card, and tapping a record passes it to onSelectForecast.
 */
@Composable
fun ForecastRecordsSection(
    state: BusinessUiState,
    onSelectForecast: (DealForecastRecord) -> Unit
) {
    val resources = stringResources()
    SectionCard(title = resources.getString(R.string.waic_forecast_records)) {
        ForecastRecordList(
            state = state,
            resources = resources,
            onSelect = onSelectForecast
        )
    }
}

@Composable
fun CustomerSentimentContent(
    state: BusinessUiState,
    onGenerate: () -> Unit,
    onSelectCustomer: (String) -> Unit,
    onSelectForecast: (DealForecastRecord) -> Unit
) {

    val resources = stringResources()
    val spec = adaptiveLayoutSpec()

    // The compact check is made on every recomposition, so resizing or rotating the screen swaps
    // between the single list and the two panes.
    if (spec.isCompact) {
        // single pane: list directly
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background),
            contentPadding = PaddingValues(14.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // In compact mode the forecast items get their own resources instance, while the
            // two-pane branch reads resources inside ForecastContent's children.
            forecastItems(
                state = state,
                onGenerate = onGenerate,
                onSelectCustomer = onSelectCustomer,
                onSelectForecast = onSelectForecast,
                resources = resources
            )
        }
    } else {
        // dual pane: list + detail
        AdaptiveTwoPane(
            spec = spec,
            spacing = 14.dp,
            leftContent = {
                ForecastContent(state, onGenerate, onSelectCustomer, onSelectForecast)
            },
            rightContent = {
                ForecastDetailPane(state = state, resources = resources)
            }
        )
    }
}

/**
 * A muted section heading with 14dp padding on every side.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(14.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
}

@Composable
fun LabelValueRow(label: String, value: String) {
    // compact row to show metadata as label/value pair
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The label has a fixed 62dp width, so the values in a stack of rows start at the same x
        // position. Longer labels wrap instead of pushing the value to the right.
        Text(
            text = label,
            modifier = Modifier.width(62.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium
        )
        // A weight of 1f lets the value take all the width left over after the label and the 10dp
        // gap.
        Text(
            text = value,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
