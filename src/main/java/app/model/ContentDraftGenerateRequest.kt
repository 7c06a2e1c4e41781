/*
 * Kotlinx-serializable request describing the draft to generate for a project.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * projectId is the only property without a default, so decoding fails when it is missing;
 * draftType falls back to "moments".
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
