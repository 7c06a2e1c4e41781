/*
 * Serializable session info; every field has a default, so absent keys decode to empty or false
 * values.
 */
package app.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatReadyPayload(
    val sessionId: String = "",
    val needLead: Boolean = false,
    val matchedKbIds: List<String> = emptyList(),
)
