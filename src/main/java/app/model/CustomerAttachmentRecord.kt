/*
 * Holds one customer attachment's metadata (file name, type and size, storage status, summary and
 * remark), scoped by tenant, project and customer ids, plus creator and timestamps.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when keys are absent.
 */
@Serializable
data class CustomerAttachmentRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val customerId: String = "",
    val fileName: String = "",
    val fileType: String = "",
    val fileSize: Long = 0,
    val storageStatus: String = "",
    val contentSummary: String = "",
    val remark: String = "",
    val createdBy: String = "",
    val createdName: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
