/*
 * Serializable payload carrying a content draft's type, topic, target customer profile, content
 * and status, each defaulting to an empty string.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentDraftUpdateRequest(
    val draftType: String = "",
    val topic: String = "",
    val targetCustomerProfileId: String = "",
    val content: String = "",
    val status: String = ""
)
