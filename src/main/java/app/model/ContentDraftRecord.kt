/*
 * Holds one content draft as a kotlinx-serializable record whose fields all default to empty
 * strings, so input missing any key still decodes.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ContentDraftRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val draftType: String = "",
    val topic: String = "",
    val targetCustomerProfileId: String = "",
    val content: String = "",
    val status: String = "",
    val createdBy: String = "",
    val createTime: String = "",
    val updateTime: String = "",
)
