/*
 * Describes one serializable item with title, content, tags, an enabled flag and sort number;
 * absent keys take defaults.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class KbItem(
    val id: String = "",
    val projectId: String = "",
    val title: String = "",
    val content: String = "",
    val tags: String = "",
    val enabled: Boolean = false,
    val sortNo: Int = 0,
    val createTime: String = "",
    val updateTime: String = "",
)
