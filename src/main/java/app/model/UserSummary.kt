/*
 * Carries a serializable user record. Every field has a default, so absent keys decode as empty
 * strings, or null for lastLoginTime.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserSummary(
    @SerialName("id")
    val recordId: String = "",
    val tenantId: String = "",
    val tenantName: String = "",
    val loginName: String = "",
    val displayName: String = "",
    val email: String = "",
    val phone: String = "",
    val mobile: String = "",
    val phoneNumber: String = "",
    val roleCode: String = "",
    val status: String = "",
    val lastLoginTime: String? = null,
    val createTime: String = "",
    val updateTime: String = "",
)
