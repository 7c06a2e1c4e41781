/*
 * Moves a customer's profile between three shapes: the stored record, the editable draft the form
 * binds to, and the request that saves it. toDraft turns every missing text into an empty string,
 * so the form's fields never hold null. emptyCustomerDraft runs a default record through that same
 * path. toRequest undoes the blanking on the way out, so a stored null name shows as an empty
 * field and is sent back as null. Longitude and latitude pass through both directions untouched.
 */
package app.customer

import app.model.CustomerProfileRecord
import app.model.CustomerProfileRequest

/*
 * The customer profile form's draft and the records it is made from and sent as.
 */

/** The form's starting values for [this] customer: every text as stored, a missing one blank. */
fun CustomerProfileRecord.toDraft(): CustomerProfileDraft = CustomerProfileDraft(
    name = name.orEmpty(),
    salutation = salutation.orEmpty(),
    gender = gender.orEmpty(),
    phone = phone.orEmpty(),
    wechat = wechat.orEmpty(),
    email = email.orEmpty(),
    contactRole = contactRole.orEmpty(),
    companyName = companyName.orEmpty(),
    companySize = companySize.orEmpty(),
    budgetRange = budgetRange.orEmpty(),
    purchaseTimeline = purchaseTimeline.orEmpty(),
    address = address.orEmpty(),
    locationName = locationName.orEmpty(),
    longitude = longitude,
    latitude = latitude,
    poiId = poiId.orEmpty(),
    locationSource = locationSource.orEmpty(),
    locationPrecision = locationPrecision.orEmpty(),
    followUpStatus = followUpStatus,
    nextFollowUpTime = nextFollowUpTime.orEmpty(),
    nextFollowUpAction = nextFollowUpAction.orEmpty(),
    tags = tags.orEmpty(),
    remark = remark.orEmpty(),
)

/** An empty form, for a new customer. */
fun emptyCustomerDraft(): CustomerProfileDraft = CustomerProfileRecord().toDraft()

/** The request that saves [this] draft: texts trimmed, a blank one sent as absent. */
fun CustomerProfileDraft.toRequest(): CustomerProfileRequest {
    // Trims first and then turns an empty result into null, so " Li " is sent as "Li" and "   " is
    // sent as absent rather than as spaces.
    fun String.orNull(): String? = trim().ifEmpty { null }
    // Named arguments let the order differ from the draft's. The coordinates are copied as they
    // are, since they are not text and are never trimmed.
    return CustomerProfileRequest(
        phone = phone.orNull(),
        email = email.orNull(),
        wechat = wechat.orNull(),
        name = name.orNull(),
        salutation = salutation.orNull(),
        gender = gender.orNull(),
        contactRole = contactRole.orNull(),
        companyName = companyName.orNull(),
        companySize = companySize.orNull(),
        budgetRange = budgetRange.orNull(),
        purchaseTimeline = purchaseTimeline.orNull(),
        address = address.orNull(),
        locationName = locationName.orNull(),
        longitude = longitude,
        latitude = latitude,
        poiId = poiId.orNull(),
        locationSource = locationSource.orNull(),
        locationPrecision = locationPrecision.orNull(),
        followUpStatus = followUpStatus.orNull(),
        nextFollowUpTime = nextFollowUpTime.orNull(),
        nextFollowUpAction = nextFollowUpAction.orNull(),
        tags = tags.orNull(),
        remark = remark.orNull(),
    )
}
