/*
 * Serializable chat message record; every field has an empty default, so partial JSON still
 * decodes.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageRecord(
    val id: String = "",
    val sessionId: String = "",
    val role: String = "",
    val content: String = "",
    val retrievedKbIds: List<String> = emptyList(),
    val createTime: String = "",
)
