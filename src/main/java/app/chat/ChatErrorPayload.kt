/*
 * Serializable error body; when decoded input omits message, it falls back to AI_UNAVAILABLE.
 */
package app.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatErrorPayload(
    val message: String = "AI_UNAVAILABLE",
)
