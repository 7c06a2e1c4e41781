package app.state

import app.icons.SetUtil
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
            val openId = state.openNotificationId
            // Removes every entry sharing the participant's id, so duplicates go too; an absent id
            // leaves the list as it was.
            val newNotifs = state.notifications.filter { it.id != participant.id }
            val newHidden = state.hiddenNotificationIds + participant.id
            val newPinned = SetUtil.add(state.pinnedNotificationIds, participant.id)
            state.copy(
                openNotificationId = if (openId == participant.id) "" else openId,
                notifications = newNotifs,
                hiddenNotificationIds = newHidden,
                pinnedNotificationIds = newPinned,
                messagePage = if (openId == participant.id) MessagePage.Inbox else state.messagePage,
            )
        }
        // Moves the participant to the front without duplicating it. The version bump makes this
        // state differ even when the list already matched.
        1 -> state.copy(
            notifications = (listOf(participant) + state.notifications.filter { it.id != participant.id }),
            pendingOpenNotificationIds = listOf(participant),
            systemNotificationVersion = state.systemNotificationVersion + 1L,
        )
        // Opens the chat with the participant at the front, clearing the community post, comment
        // and attachments.
        2 -> state.copy(
            openNotificationId = participant.id,
            openCommunityPost = "",
            openCommunityComment = "",
            openCommunityAttachments = eb.t_2.R,
            notifications = (listOf(participant) + state.notifications.filter { it.id != participant.id }),
            hiddenNotificationIds = SetUtil.add(state.hiddenNotificationIds, participant.id),
            messagePage = MessagePage.Chat,
        )
        else -> state.copy(openNotificationId = participant.id)
    }
}
