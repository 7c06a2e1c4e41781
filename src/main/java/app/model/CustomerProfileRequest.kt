/*
 * A serializable request carrying a customer's contact, company, sales and location details and
 * follow-up plans. Every property is nullable and defaults to null, so a JSON body may leave out
 * any field and still decode, with a missing key and an explicit null giving the same value.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Only the coordinates are numeric; times and tags are plain strings whose format is not checked
 * here.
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
