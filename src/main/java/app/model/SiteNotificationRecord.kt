/*
 * Serializable notification record whose fields all default to empty values or false.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class SiteNotificationRecord(
    val id: String = "",
    val type: String = "",
    val title: String = "",
    val content: String = "",
    val projectId: String = "",
    val tenantId: String = "",
    val leadId: String = "",
    val read: Boolean = false,
    val createTime: String = "",
    val metadata: Map<String, String> = emptyMap()
) {
    /**
     * Returns a copy with read set to true and leaves the original unchanged.
     */
    fun markRead() =
        copy(read = true)
}
