package app.state

import app.model.SiteNotificationRecord

/** Applies one of several message-state updates for [participant], selected by [kind]. */
class MessageCopyFunction(val participant: SiteNotificationRecord, val kind: Int) : (MessageUiState) -> MessageUiState {
    /**
     * Any kind other than 0, 1 or 2 only sets the open notification, leaving every list and the
     * page unchanged.
     */
    override fun invoke(state: MessageUiState): MessageUiState = when (kind) {
        0 -> {
            // Drops the participant; if it was the open one, falls back to the inbox.
            val openId = state.aiConversationNotificationId
            // Removes every entry sharing the participant's id, so duplicates go too; an absent id
            // leaves the list as it was.
            val newNotifs = state.notifications.filter { it.id != participant.id }
            val newHidden = state.hiddenNotificationIds + participant.id
            val newPinned = state.pinnedNotificationIds - participant.id
            state.copy(
                aiConversationNotificationId = if (openId == participant.id) "" else openId,
                notifications = newNotifs,
                hiddenNotificationIds = newHidden,
                pinnedNotificationIds = newPinned,
                messagePage = if (openId == participant.id) Folder.Inbox else state.messagePage,
            )
        }
        // Moves the participant to the front without duplicating it. The version bump makes this
        // state differ even when the list already matched.
        1 -> state.copy(
            notifications = (listOf(participant) + state.notifications.filter { it.id != participant.id }),
            systemNotificationBatch = listOf(participant),
            systemNotificationVersion = state.systemNotificationVersion + 1L,
        )
        // Opens the chat with the participant at the front, clearing the embed token, the chat
        // input and the chat messages.
        2 -> state.copy(
            aiConversationNotificationId = participant.id,
            embedToken = "",
            chatInput = "",
            chatMessages = emptyList(),
            notifications = (listOf(participant) + state.notifications.filter { it.id != participant.id }),
            hiddenNotificationIds = state.hiddenNotificationIds - participant.id,
            messagePage = Folder.Chat,
        )
        else -> state.copy(aiConversationNotificationId = participant.id)
    }
}
