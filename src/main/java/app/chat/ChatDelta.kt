/*
 * A ChatEvent that carries a single string of text in content.
 */
package app.chat

data class ChatDelta(
    val content: String,
) : ChatEvent
