package app.model

import kotlinx.serialization.Serializable

/**
 * 后端语音转写响应
 */
@Serializable
data class SpeechTranscriptionResponse(
    val text: String = "",
    val provider: String = "",
    val requestId: String = "",
    val audioDurationMs: Long? = null
)
