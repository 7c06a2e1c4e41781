package app.model

import kotlinx.serialization.Serializable

/**
 * audioDurationMs is null when absent; the strings default to empty.
 */
@Serializable
data class SpeechTranscriptionResponse(
    val text: String = "",
    val provider: String = "",
    val requestId: String = "",
    val audioDurationMs: Long? = null
)
