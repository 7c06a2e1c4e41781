package app.model

import kotlinx.serialization.Serializable

/**
 * Only sessionId may be absent or null; all other fields are required.
 */
@Serializable
data class ChatRequest(
    val embedToken: String,
    val sessionId: String? = null,
    val visitorId: String,
    val sourceUrl: String,
    val userAgent: String,
    val message: String,
)
