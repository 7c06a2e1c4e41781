/*
 * Draws the Leads tab as one lazy column that switches on the selected lead in recordsState. With
 * no lead selected, it shows a search row, an empty-state item when nothing matches, and one card
 * per filtered lead ordered by score. With a lead selected, it shows that lead's name, stage,
 * scores, contact and content panels, and a convert button. The query lives in this composable and
 * feeds filterLeads. Opening a lead goes out through onOpenLead, and converting runs only after
 * the confirmation dialog, whose visibility is local state.
 */
package app.customer

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.ItemContentRouter
import app.compose.LabelValueRow
import app.compose.stageLabel
import app.model.LeadRecord
import app.resources.LocalStringResources
import app.state.RecordsUiState
import com.ralmelor.waic.android.R

/**
 * The Leads tab: the AI-scored leads, best score first, under their search row (the
 * leads whose texts match the query, as [filterLeads] picks them), or the open lead with its
 * contact, question, summary and scores and the button that converts it into a customer (after a
 * confirmation).
 */
@Composable
fun LeadListContent(
    recordsState: RecordsUiState,
    onOpenLead: (LeadRecord) -> Unit,
    onConvertLead: () -> Unit,
) {
    val strings = LocalStringResources.current
    val lead = recordsState.selectedLead
    // Plain remember, so the confirmation closes if the composable leaves composition. The query
    // below uses rememberSaveable and so survives configuration changes.
    var confirmConvert by remember { mutableStateOf(false) }
    var query by rememberSaveable { mutableStateOf("") }
    // The theme's primary colour as a raw packed long, passed to the score panel of every card.
    val scoreColor = MaterialTheme.colorScheme.primary.value.toLong()
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background),
        contentPadding = PaddingValues(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        if (lead == null) {
            // Filtering runs before sorting, so only the matches are ordered. sortedByDescending
            // is stable, so leads with equal scores keep their list order.
            val leads = filterLeads(recordsState.leads, query).sortedByDescending { it.leadScore }
            // The search row gets a setter that writes query, which recomposes this and filters
            // again.
            val search = ItemContentRouter(recordsState, { query = it }, 0)
            item { search(this, currentComposer, 0) }
            // The search row stays drawn above the empty state, so a query that matched nothing
            // can still be changed.
            if (leads.isEmpty()) {
                item { EmptyStateItem(recordsState, strings, 1)(this, currentComposer, 0) }
            }
            // Keyed by id, so each card's position and state follow its lead through filtering and
            // reordering.
            items(leads, key = { it.id }) { record ->
                Card(Modifier.fillMaxWidth().clickable { onOpenLead(record) }) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The fourth argument scales the score to a fraction with float division,
                        // e.g. 73 becomes 0.73 rather than 0.
                        EnterprisePanelContent(record.leadScore, record, strings, record.leadScore / 100f, scoreColor)(this, currentComposer, 0)
                    }
                }
            }
        } else {
            item {
                // Here only a blank name falls back, straight to the unnamed-lead label; the
                // salutation is not tried.
                Text(lead.name.ifBlank { strings.getString(R.string.waic_unnamed_lead) }, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            }
            item {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    LabelValueRow(strings.getString(R.string.waic_stage), stageLabel(lead.status, strings))
                    LabelValueRow(strings.getString(R.string.waic_score), "${lead.leadScore}")
                    LabelValueRow(strings.getString(R.string.waic_score_intent), "${lead.intentScore}")
                    LabelValueRow(strings.getString(R.string.waic_score_fit), "${lead.fitScore}")
                    LabelValueRow(strings.getString(R.string.waic_score_engagement), "${lead.engagementScore}")
                    LabelValueRow(strings.getString(R.string.waic_score_timing), "${lead.timingScore}")
                    LabelValueRow(strings.getString(R.string.waic_score_value), "${lead.valueScore}")
                    // A blank WeChat leaves the row out rather than drawing it empty.
                    if (lead.wechat.isNotBlank()) LabelValueRow("WeChat", lead.wechat)
                }
            }
            // The lead's contact, then its question, summary, submission and customer status.
            val panels = RecordPanelContent(localization.ResourceProvider(strings), lead)
            item { panels.contactInfo(this) }
            item { panels.leadContent(this) }
            item {
                // The button only opens the confirmation; converting waits for the dialog.
                Button(onClick = { confirmConvert = true }, modifier = Modifier.fillMaxWidth()) {
                    Text(strings.getString(R.string.waic_convert_to_customer))
                }
            }
        }
    }
    // Drawn outside the column so it overlays the detail view. Dismissing and cancelling both just
    // clear the flag.
    if (confirmConvert) {
        AlertDialog(
            onDismissRequest = { confirmConvert = false },
            title = { Text(strings.getString(R.string.waic_convert_to_customer)) },
            text = { Text(strings.getString(R.string.waic_convert_lead_message)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmConvert = false
                    onConvertLead()
                }) { Text(strings.getString(android.R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmConvert = false }) { Text(strings.getString(android.R.string.cancel)) }
            },
        )
    }
}

/** The leads whose name, phone, WeChat or question contains [query] (ignoring case); all of them for a blank query. */
fun filterLeads(leads: List<LeadRecord>, query: String): List<LeadRecord> {
    // Trimmed first, so a query of only spaces counts as blank and the list comes back unchanged.
    val keyword = query.trim()
    if (keyword.isEmpty()) return leads
    // A lead matches when any of its four texts contains the keyword in any case, e.g. "li"
    // matches the name "Li Na" or a question about "delivery".
    return leads.filter { lead ->
        listOf(lead.name, lead.phone, lead.wechat, lead.question).any { it.contains(keyword, ignoreCase = true) }
    }
}
