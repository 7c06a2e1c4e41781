/*
 * Holds one customer profile as an immutable serializable value: contact and company details,
 * location coordinates, intent and lead-scoring results, follow-up planning, visit counts, and
 * nested visit and lead records. Every property has a default, so kotlinx.serialization treats
 * each one as optional when decoding, and input that lacks any field still produces an instance.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Scores are plain Int fields that start at zero, while scoreLevel, scoreConfidence,
 * roiPotentialLevel and paybackPeriod start at fixed text labels. The deal value is a nullable
 * Long counted in cents, and timestamps are kept as strings. All properties are val, so changes
 * must go through copy.
 */
@Serializable
data class CustomerProfileRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val phone: String? = null,
    val email: String? = null,
    val wechat: String? = null,
    val name: String? = null,
    val salutation: String? = null,
    val gender: String? = null,
    val contactRole: String? = null,
    val companyName: String? = null,
    val companySize: String? = null,
    val budgetRange: String? = null,
    val purchaseTimeline: String? = null,
    val address: String? = null,
    val locationName: String? = null,
    val longitude: Double? = null,
    val latitude: Double? = null,
    val poiId: String? = null,
    val locationSource: String? = null,
    val locationPrecision: String? = null,
    val intentLevel: String? = null,
    val intentConfirmed: Boolean = false,
    val source: String? = null,
    val leadScore: Int = 0,
    val leadScoreReason: String? = null,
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
    val followUpStatus: String = "",
    val nextFollowUpTime: String? = null,
    val nextFollowUpAction: String? = null,
    val tags: String? = null,
    val remark: String? = null,
    val lastConversationSummary: String? = null,
    val firstSeenAt: String = "",
    val lastSeenAt: String = "",
    val lastVisitAt: String = "",
    val visitCount: Int = 0,
    val createTime: String = "",
    val updateTime: String = "",
    val visitRecords: List<CustomerVisitRecord> = emptyList(),
    val leads: List<LeadRecord> = emptyList()
)
