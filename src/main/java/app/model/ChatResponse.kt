/*
 * Serializable reply of a chat exchange; every field has a default, so decoding tolerates absent
 * keys.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatResponse(
    val sessionId: String = "",
    val answer: String = "",
    val needLead: Boolean = false,
    val leadName: String = "",
    val leadSummary: String = "",
    val matchedKbIds: List<String> = emptyList(),
    val usedCount: Int = 0,
    val monthlyLimit: Int = 0,
)
