package app.model

import kotlinx.serialization.Serializable

/**
 * Only projectId is required; draftType falls back to "moments" when omitted.
 */
@Serializable
data class ContentDraftGenerateRequest(
    val projectId: String,
    val accountUserId: String = "",
    val draftType: String = "moments",
    val topic: String = "",
    val targetCustomerProfileId: String = "",
    val extraPrompt: String = "",
)
