/*
 * Ready is a data class, so two instances with equal sessionId, needLead and matchedKbIds are
 * equal.
 */
package app.chat

data class Ready(
        val sessionId: String,
        val needLead: Boolean,
        val matchedKbIds: List<String>
) : ChatEvent
