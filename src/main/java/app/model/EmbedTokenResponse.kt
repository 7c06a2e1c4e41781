/*
 * Carries an embed token with its visitor, expiry and project config, all defaulted.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class EmbedTokenResponse(
    val embedToken: String = "",
    val visitorId: String = "",
    val expiresAt: String = "",
    val config: PublicProjectConfig = PublicProjectConfig(),
)
