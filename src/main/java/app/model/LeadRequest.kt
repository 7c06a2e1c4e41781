/*
 * Serializable lead submission with contact details and source page.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Only sessionId may be omitted; it decodes as null.
 */
@Serializable
data class LeadRequest(
    val embedToken: String,
    val sessionId: String? = null,
    val visitorId: String,
    val name: String,
    val phone: String,
    val wechat: String,
    val question: String,
    val sourceUrl: String
)
