package app.model

import kotlinx.serialization.Serializable

/**
 * Omitted fields decode as empty strings rather than failing deserialization.
 */
@Serializable
data class ClawbotStartLoginRequest(
    val tenantId: String = "",
    val accountUserId: String = "",
    val displayName: String = ""
)
