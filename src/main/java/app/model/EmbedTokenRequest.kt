/*
 * Embed token request body; decoding needs all four fields, since none has a default.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class EmbedTokenRequest(
    val publicEmbedKey: String,
    val visitorId: String,
    val sourceUrl: String,
    val userAgent: String
)
