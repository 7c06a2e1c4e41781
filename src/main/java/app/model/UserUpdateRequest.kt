/*
 * Holds the serializable user fields for an update, each defaulting to an empty string.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class UserUpdateRequest(
    val tenantId: String = "",
    val loginName: String = "",
    val displayName: String = "",
    val email: String = "",
    val roleCode: String = "",
    val status: String = "",
)
