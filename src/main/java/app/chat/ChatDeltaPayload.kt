/*
 * Serializable holder of one content string, defaulting to empty when absent.
 */
package app.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralmelor.waic.android.data.repository.ChatDeltaPayload")
data class ChatDeltaPayload(
    val content: String = "",
)
