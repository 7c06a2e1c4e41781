/*
 * Holds draft-generation inputs and sends them as one ContentDraftGenerateRequest when invoked.
 */
package app.chat

import app.model.ContentDraftGenerateRequest

class SubmitChatLambda(
    private val repository: RemoteStore,
    private val sessionId: String,
    private val query: String,
    private val kbId: String,
    private val modelName: String,
    private val modelVersion: String,
) {
    /**
     * Arguments are passed by position, so their order must match the request constructor; the API
     * result comes back typed as Any.
     */
    suspend operator fun invoke(): Any =
        repository.api.generateContentDraft(
            ContentDraftGenerateRequest(sessionId, query, kbId, modelName, modelVersion),
        )
}
