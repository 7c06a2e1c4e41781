/*
 * Carries a chat session's identifiers, visitor details, lead fields, timestamps and messages as
 * one serializable value.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding tolerates omitted keys.
 */
@Serializable
data class ChatSessionRecord(
    val id: String = "",
    val projectId: String = "",
    val visitorId: String = "",
    val sourceUrl: String = "",
    val userAgent: String = "",
    val leadName: String = "",
    val leadSummary: String = "",
    val createTime: String = "",
    val updateTime: String = "",
    val messages: List<ChatMessageRecord> = emptyList()
)
