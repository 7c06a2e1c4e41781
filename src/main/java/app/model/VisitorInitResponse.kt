/*
 * Serializable reply giving a visitor's starting state: lead status, salutation, last summary and
 * welcome text.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitorInitResponse(
    val visitorId: String = "",
    val submittedLead: Boolean = false,
    val salutation: String = "",
    val lastConversationSummary: String = "",
    val welcomeText: String = "",
    val lastLeadId: String = ""
)
