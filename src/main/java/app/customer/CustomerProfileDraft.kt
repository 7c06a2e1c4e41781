/*
 * Holds every editable customer field as text, except longitude and latitude, which may be null.
 */
package app.customer

/**
 * Equality compares all fields, so changed(draft) in ProfileEditItemLambda treats any field edit
 * as a change.
 */
data class CustomerProfileDraft(
    val name: String,
    val salutation: String,
    val gender: String,
    val phone: String,
    val wechat: String,
    val email: String,
    val contactRole: String,
    val companyName: String,
    val companySize: String,
    val budgetRange: String,
    val purchaseTimeline: String,
    val address: String,
    val locationName: String,
    val longitude: Double?,
    val latitude: Double?,
    val poiId: String,
    val locationSource: String,
    val locationPrecision: String,
    val followUpStatus: String,
    val nextFollowUpTime: String,
    val nextFollowUpAction: String,
    val tags: String,
    val remark: String,
)
