/*
 * Kotlinx-serializable request carrying tenant, account user and display name, each defaulting to
 * empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ClawbotStartLoginRequest(
    val tenantId: String = "",
    val accountUserId: String = "",
    val displayName: String = "",
)
