package app.model

import kotlinx.serialization.Serializable

/**
 * Empty-string defaults are left out of the encoded output unless encodeDefaults is enabled.
 */
@Serializable
data class AiConversationNotificationRequest(
    val projectId: String = "",
    val publicEmbedKey: String = "",
    val sessionId: String = "",
    val content: String = "",
)
