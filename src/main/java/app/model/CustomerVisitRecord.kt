/*
 * A serializable visit note linked by id to a tenant, project and customer. Every field defaults
 * to an empty string, so missing JSON keys decode as empty.
 */
package app.model

import kotlinx.serialization.Serializable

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
