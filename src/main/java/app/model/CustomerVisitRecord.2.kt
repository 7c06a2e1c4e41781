package app.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults to an empty string, so a missing JSON key decodes as "" rather than
 * failing.
 */
@Serializable
data class CustomerVisitRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val customerId: String = "",
    val content: String = "",
    val createdBy: String = "",
    val createdName: String = "",
    val createTime: String = "",
    val updateTime: String = "",
)
