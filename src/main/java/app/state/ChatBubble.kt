/*
 * Pairs a message's role with its text for one chat entry.
 */
package app.state

data class ChatBubble(val role: String, val content: String)
