package app.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to "", so an omitted field and an explicitly empty one decode identically.
 */
@Serializable
data class UserUpdateRequest(
    val tenantId: String = "",
    val loginName: String = "",
    val displayName: String = "",
    val email: String = "",
    val roleCode: String = "",
    val status: String = "",
)
