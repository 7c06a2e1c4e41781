/*
 * Holds the message page's state as one immutable value: user and project, notifications with
 * hidden and pinned id sets, a system batch, folder and chat.
 */
package app.state

import app.model.ProjectSummary
import app.model.SiteNotificationRecord
import app.model.UserSummary

/**
 * All fields default, so MessageUiState() is the empty start; updates go through copy.
 */
data class MessageUiState(
    val user: UserSummary? = null,
    val selectedProject: ProjectSummary? = null,
    val notifications: List<SiteNotificationRecord> = emptyList(),
    val hiddenNotificationIds: Set<String> = emptySet(),
    val pinnedNotificationIds: Set<String> = emptySet(),
    val aiConversationNotificationId: String = "",
    val systemNotificationBatch: List<SiteNotificationRecord> = emptyList(),
    val systemNotificationVersion: Long = 0L,
    val messagePage: Folder = Folder.Inbox,
    val embedToken: String = "",
    val chatInput: String = "",
    val chatMessages: List<ChatBubble> = emptyList(),
    val streaming: Boolean = false,
)
