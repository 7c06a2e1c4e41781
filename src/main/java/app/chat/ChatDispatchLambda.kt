/*
 * Defers one remote API call, chosen by mode, until invoke runs.
 */
package app.chat

import app.model.AiConversationNotificationRequest

class ChatDispatchLambda(
    private val mode: Int,
    private val remote: RemoteStore,
    private val request: AiConversationNotificationRequest,
) {
    suspend operator fun invoke(): Any =
        when (mode) {
            // Mode 0 completes a reply; every other value, including negatives, creates a
            // conversation.
            0 -> remote.api.completeAiConversationReply(request)
            else -> remote.api.createAiConversation(request)
        }
}
