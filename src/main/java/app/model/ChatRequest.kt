/*
 * Serializable chat request keyed by an embed token; sessionId may be null, and every other field
 * is required.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Serialization goes through the primary constructor; the secondary one only fills in userAgent.
 */
@Serializable
data class ChatRequest(
    val embedToken: String,
    val sessionId: String? = null,
    val visitorId: String,
    val sourceUrl: String,
    val userAgent: String,
    val message: String,
) {
    // The user agent is always this fixed client name.
    constructor(
        embedToken: String,
        sessionId: String?,
        visitorId: String,
        sourceUrl: String,
        message: String,
    ) : this(embedToken, sessionId, visitorId, sourceUrl, "AI Digital Marketing Growth Android Native", message)
}
