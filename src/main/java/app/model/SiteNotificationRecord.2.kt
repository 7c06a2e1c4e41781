package app.model

import kotlinx.serialization.Serializable

/**
 * When the key is absent, metadata decodes to an empty map.
 */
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
    val metadata: Map<String, String> = emptyMap(),
) {
    /**
     * Returns a copy with read set to true and leaves the receiver unchanged.
     */
    fun markRead() =
        copy(read = true)
}
