package app.model

import kotlinx.serialization.Serializable

/**
 * All fields are nullable and default to null, so an omitted field decodes as null rather than "".
 * Longitude and latitude are independent Doubles; nothing here requires both or checks their
 * range.
 */
@Serializable
data class CustomerProfileRequest(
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
    val followUpStatus: String? = null,
    val nextFollowUpTime: String? = null,
    val nextFollowUpAction: String? = null,
    val tags: String? = null,
    val remark: String? = null,
)
