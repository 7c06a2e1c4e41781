/*
 * Serializable response wrapping the current user summary, with an empty default.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthMeResponse(
    val user: UserSummary = UserSummary()
)
