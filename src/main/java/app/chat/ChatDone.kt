/*
 * A ChatEvent that carries one ChatResponse in its response field.
 */
package app.chat

import app.model.ChatResponse

data class ChatDone(
    val response: ChatResponse,
) : ChatEvent
