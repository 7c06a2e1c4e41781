/*
 * Builds the bid analysis screen and the row and card composables it and its siblings draw from,
 * plus two helpers that map status strings to localized labels. BidAnalysisScreen owns the only
 * local state here, a set of selected ids and a report awaiting deletion, and hands both to
 * CustomerSelector as plain values with setter callbacks. CustomerSelector delegates its list
 * items to createFormItems. Every other composable here is stateless and only shows its arguments
 * or forwards events. Wide layouts pair the selector with a detail pane, while compact layouts
 * show the selector alone.
 */
@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R
import app.adaptive.formatRelativeTime
import app.business.BusinessTopBarActionRequest as TopBarAction
import app.icons.AdaptiveTwoPane
import app.icons.InfoDialog as MessageDialog
import app.icons.rememberAdaptiveLayoutSpec as rememberAdaptiveLayout
import app.model.BidAnalysisRecord as BidAnalysisReport
import app.model.WechatConnectionRecord as WechatConnection
import app.state.BusinessUiState
import app.resources.ResourceProvider
import app.strings.rememberStringResources as localizedStrings

/**
 * Draws one connection as an icon, a two-line text block and a trailing state label. Each text
 * falls back through the record's fields when a field is blank.
 */
@Composable
fun ConnectionDetails(connection: WechatConnection) {
    val strings = localizedStrings()
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Surface(
            modifier = Modifier.size(34.dp),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.primary.copy(alpha = 0.08f),
            contentColor = MaterialTheme.colorScheme.primary,
        ) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The icon is decorative, so with a null description accessibility services skip
                // it.
                Icon(Icons.Filled.Person, contentDescription = null)
            }
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            // Title falls back from alias to nickname, then to the localized generic connection
            // label, so it is never empty.
            Text(
                connection.alias.ifBlank {
                    connection.nickname.ifBlank { strings.getString(R.string.waic_wechat_connection) }
                },
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Non-blank detail parts are joined with a space. For example, "A" and "" give "A",
            // and "A" and "B" give "A B". If both are blank it shows identifier, then nickname,
            // which can still leave the line empty.
            Text(
                listOf(connection.detailPrimary, connection.detailSecondary).filter { it.isNotBlank() }.joinToString(" ")
                    .ifBlank { connection.identifier.ifBlank { connection.nickname } },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
            )
        }
        // State label falls back to the raw state, then to the localized unknown label.
        Text(
            connection.stateLabel.ifBlank { connection.state.ifBlank { strings.getString(R.string.waic_unknown) } },
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Holds no state of its own. Selection arrives as a value and changes go out through
 * onSelectedChange, so the caller must write the new set back for the list to update. enabled
 * defaults to false.
 */
@Composable
fun CustomerSelector(
    state: BusinessUiState,
    selected: Set<String>,
    onSelectCustomer: (String) -> Unit,
    onToggleAttachment: (String) -> Unit,
    onNoteChange: (String) -> Unit,
    onSelectReport: (String) -> Unit,
    onSelectedChange: (Set<String>) -> Unit,
    onDeleteReport: (BidAnalysisReport) -> Unit,
    modifier: Modifier,
    enabled: Boolean = false,
) {
    val strings = localizedStrings()
    LazyColumn(
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(14.dp, 14.dp, 14.dp, 14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // All arguments pass straight through to createFormItems, which adds the items to this
        // list's scope.
        createFormItems(
            state,
            strings,
            selected,
            onSelectCustomer,
            onToggleAttachment,
            onNoteChange,
            onSelectReport,
            onSelectedChange,
            onDeleteReport,
            enabled,
        )
    }
}

/**
 * Stateless editor, so the caller keeps both field values and must feed each change back through
 * its callback. The fields sit inside a bordered, full-width surface.
 */
@Composable
fun KfIdentityEditor(
    openKfId: String,
    displayName: String,
    onOpenKfIdChange: (String) -> Unit,
    onDisplayNameChange: (String) -> Unit,
    onBind: () -> Unit,
) {
    val strings = localizedStrings()
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        // The arguments interleave each value with its change callback, unlike this function's own
        // parameter order.
        KfIdentityFields(openKfId, onOpenKfIdChange, displayName, onDisplayNameChange, onBind, strings)
    }
}

@Composable
fun AttachmentSummary(
    record: BidAnalysisReport,
    isSelected: Boolean,
    isMarked: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val viewing = isSelected
    val withCount = isMarked
    val strings = localizedStrings()
    showValueCard(
        record.title.ifBlank { strings.getString(R.string.waic_bid_analysis_report) },
        record.timestamp.formatRelativeTime(strings),
        when {
            viewing -> strings.getString(R.string.waic_viewing)
            // The array supplies the format arguments for the count string, here the number of
            // attachments.
            withCount -> "${strings.getString(R.string.waic_pin)} · ${strings.getString(arrayOf(record.attachments.size), R.string.waic_attachment_count)}"
            else -> strings.getString(arrayOf(record.attachments.size), R.string.waic_attachment_count)
        },
        viewing,
        modifier,
        onClick,
    )
}

/**
 * Matches only the exact lowercase values. Anything else, including "", "High" or null-like text,
 * maps to the low label.
 */
fun confidenceLabel(value: String, strings: ResourceProvider) = when (value) {
    "high" -> strings.getString(R.string.waic_confidence_high)
    "medium" -> strings.getString(R.string.waic_confidence_medium)
    else -> strings.getString(R.string.waic_confidence_low)
}

@Composable
fun BidAnalysisScreen(
    state: BusinessUiState,
    onCreate: () -> Unit,
    onSelectCustomer: (String) -> Unit,
    onToggleAttachment: (String) -> Unit,
    onNoteChange: (String) -> Unit,
    onSelectReport: (String) -> Unit,
    topBarAction: TopBarAction?,
    onConsumeTopBarAction: () -> Unit,
) {
    val strings = localizedStrings()
    val layout = rememberAdaptiveLayout()
    // Kept with remember, so the set survives recomposition but not activity recreation.
    val selected = remember { mutableStateOf(emptySet<String>()) }
    // Set by the selector's delete callback. It only opens a dialog saying deletion is
    // unsupported, and dismissing it clears the value, so no report is removed.
    val pendingDelete = remember { mutableStateOf<BidAnalysisReport?>(null) }

    // A top bar action is handled once per id and then consumed.
    LaunchedEffect(topBarAction?.version) {
        // The effect restarts whenever the action's version changes. A null action does nothing,
        // and otherwise the action is consumed before onCreate runs.
        if (topBarAction != null) {
            onConsumeTopBarAction()
            onCreate()
        }
    }

    if (pendingDelete.value != null) {
        MessageDialog(
            title = strings.getString(R.string.waic_unsupported_delete),
            message = strings.getString(R.string.waic_bid_analysis_delete_unsupported),
            onDismiss = { pendingDelete.value = null },
        )
    }

    // Non-compact layouts put the selector on the left with enabled left at its default of false
    // and the detail pane on the right. Compact layouts show only the selector, with enabled set
    // to true.
    if (!layout.isCompact()) {
        AdaptiveTwoPane(
            layout,
            spacing = 14.dp,
            leftContent = {
                CustomerSelector(
                    state,
                    selected.value,
                    onSelectCustomer,
                    onToggleAttachment,
                    onNoteChange,
                    onSelectReport,
                    { selected.value = it },
                    { pendingDelete.value = it },
                    Modifier.fillMaxSize(),
                )
            },
            rightContent = { BidAnalysisDetailPane(state, strings) },
        )
    } else {
        CustomerSelector(
            state,
            selected.value,
            onSelectCustomer,
            onToggleAttachment,
            onNoteChange,
            onSelectReport,
            { selected.value = it },
            { pendingDelete.value = it },
            Modifier.fillMaxSize(),
            true,
        )
    }
}

/**
 * Unrecognised values, including blank ones, fall back to the draft label.
 */
fun approvalStatusLabel(value: String, strings: ResourceProvider) = when (value) {
    "approved" -> strings.getString(R.string.waic_approved)
    "discarded" -> strings.getString(R.string.waic_discarded)
    else -> strings.getString(R.string.waic_draft)
}
