/*
 * Picks one of four API calls by variant; any variant other than 0, 1 or 2 marks all notifications
 * read and returns Unit.
 */
package app.chat

internal class ChatWaitContinuation(
    private val variant: Int,
    private val owner: RemoteStore,
) {
    suspend fun execute(): Any? = when (variant) {
        0 -> owner.api.listNotifications(30)
        1 -> owner.api.listProjects()
        2 -> owner.api.listUsers()
        else -> {
            owner.api.markAllNotificationsRead()
            Unit
        }
    }
}
