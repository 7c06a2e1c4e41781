/*
 * Shows one LeadRecord as two panels, one for contact details and one for lead content.
 * contactInfo and leadContent each build a RecordPanel and pass recordPanel or recordDetails as
 * its body, which emit LabeledValue rows. All labels come from the ResourceProvider, and several
 * blank fields fall back to other text.
 */
package app.customer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralmelor.waic.android.R
import components.LabeledValue
import components.RecordPanel
import components.formatRelativeTime
import localization.ResourceProvider
import app.model.LeadRecord

internal class RecordPanelContent(
    private val resources: ResourceProvider,
    private val lead: LeadRecord,
) {

    @Composable
    fun contactInfo(scope: LazyItemScope) {
        val strings = resources.strings
        RecordPanel(
            title = strings.resolve(R.string.waic_contact_info),
            supportingText = lead.updatedAt.ifBlank { lead.createdAt }.formatRelativeTime(resources),
            body = { recordPanel(this) },
        )
    }

    @Composable
    fun leadContent(scope: LazyItemScope) {
        val strings = resources.strings
        RecordPanel(
            title = strings.resolve(R.string.waic_lead_content),
            supportingText = lead.leadContent.ifBlank { strings.resolve(R.string.waic_lead_score_description) },
            body = { recordDetails(this) },
        )
    }

    @Composable
    fun recordPanel(scope: ColumnScope) {
        val strings = resources.strings
        LabeledValue(label = strings.resolve(R.string.waic_name_label), value = lead.name)
        LabeledValue(label = strings.resolve(R.string.waic_salutation), value = lead.salutation)
        // Phone and email labels come from dedicated provider methods, while the other labels are
        // resolved from string resources.
        LabeledValue(label = resources.phoneLabel(), value = lead.phone)
        LabeledValue(label = resources.emailLabel(), value = lead.email)
        LabeledValue(label = strings.resolve(R.string.waic_source_page_label), value = lead.sourcePage)
    }

    @Composable
    fun recordDetails(scope: ColumnScope) {
        val strings = resources.strings
        LabeledValue(label = strings.resolve(R.string.waic_question), value = lead.question)
        LabeledValue(label = strings.resolve(R.string.waic_conversation_summary), value = lead.conversationSummary)
        LabeledValue(
            label = strings.resolve(R.string.waic_submitted_lead),
            value = if (lead.submittedLead) {
                strings.resolve(R.string.waic_yes)
            } else {
                strings.resolve(R.string.waic_no)
            },
        )
        LabeledValue(
            label = strings.resolve(R.string.waic_customer_status),
            value = lead.customerStatus?.takeIf { it.isNotBlank() }
                ?: strings.resolve(R.string.waic_not_converted_to_customer),
        )
    }
}
