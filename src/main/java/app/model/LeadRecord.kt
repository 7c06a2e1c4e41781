/*
 * Holds one lead as an immutable value, with its visitor and session ids, several integer scores
 * with level and confidence labels, estimated deal value, contact details and timestamps; changes
 * are made through copies.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization generates a serializer here, and each field's default lets a missing field
 * still decode.
 */
@Serializable
data class LeadRecord(
    val id: String = "",
    val projectId: String = "",
    val sessionId: String = "",
    val visitorId: String = "",
    val customerId: String? = null,
    val leadScore: Int = 0,
    val leadScoreReason: String = "",
    val profileScore: Int = 0,
    val intentScore: Int = 0,
    val fitScore: Int = 0,
    val engagementScore: Int = 0,
    val timingScore: Int = 0,
    val valueScore: Int = 0,
    val roiScore: Int = 0,
    val priorityScore: Int = 0,
    val scoreLevel: String = "cold",
    val scoreConfidence: String = "low",
    val scoreFactorsJson: String? = null,
    val estimatedDealValueCents: Long? = null,
    val roiPotentialLevel: String = "unknown",
    val paybackPeriod: String = "unknown",
    val name: String = "",
    val salutation: String = "",
    val phone: String = "",
    val wechat: String = "",
    val question: String = "",
    val sourceUrl: String = "",
    val status: String = "",
    val submitted: Boolean = false,
    val conversationSummary: String = "",
    val createTime: String = "",
    val updateTime: String = ""
) {
    /**
     * Returns a new record where only customerId changes; passing null clears it, and the receiver
     * is left as it was.
     */
    fun withCustomerId(customerId: String?): LeadRecord = copy(customerId = customerId)
}
