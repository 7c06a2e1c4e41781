package app.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so partial user JSON decodes; lastLoginTime alone is nullable, while
 * other missing values become empty strings.
 */
@Serializable
data class UserSummary(
    val id: String = "",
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
    val updateTime: String = ""
)
