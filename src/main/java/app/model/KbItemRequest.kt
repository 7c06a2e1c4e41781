/*
 * Request body for a Kb item; an omitted enabled becomes true and sortNo becomes 1.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class KbItemRequest(
    val title: String = "",
    val content: String = "",
    val tags: String = "",
    val enabled: Boolean = true,
    val sortNo: Int = 1
)
