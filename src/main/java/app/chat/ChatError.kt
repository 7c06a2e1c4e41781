/*
 * A ChatEvent variant whose only data is a message string.
 */
package app.chat

data class ChatError(
    val message: String,
) : ChatEvent
