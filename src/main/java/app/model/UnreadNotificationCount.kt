/*
 * Holds one unread count; a missing JSON field decodes as zero.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class UnreadNotificationCount(
    val unreadCount: Int = 0,
)
