package app.chat

internal class ChatClearContinuation(
    private val variant: Int,
    private val owner: RemoteStore,
) {
    suspend fun execute(): Any? = when (variant) {
        0 -> {
            // Tokens are cleared only after logout returns; if logout throws, they stay.
            owner.api.logout()
            // Drop the locally held session once the server side logout is done
            owner.session.tokens.clear()
            Unit
        }
        else -> owner.api.getCurrentUser().user
    }
}
