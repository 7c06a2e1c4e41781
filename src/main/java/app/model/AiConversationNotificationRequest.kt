/*
 * Serializable request body carrying a project, embed key, session and message content.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AiConversationNotificationRequest(
    val projectId: String = "",
    val publicEmbedKey: String = "",
    val sessionId: String = "",
    val content: String = ""
)
