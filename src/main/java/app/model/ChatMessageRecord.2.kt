package app.model

import kotlinx.serialization.Serializable

/**
 * retrievedKbIds defaults to an empty list when a message carries no knowledge-base references.
 */
@Serializable
data class ChatMessageRecord(
    val id: String = "", val sessionId: String = "", val role: String = "",
    val content: String = "", val retrievedKbIds: List<String> = emptyList(), val createTime: String = "",
)
