package app.model

import kotlinx.serialization.Serializable

/**
 * loginExpiresAt and lastSeenAt are nullable so an unset time stays null rather than empty. Every
 * other field defaults to an empty string, so partial payloads still decode.
 */
@Serializable
data class ClawbotChannelAccountRecord(
    val id: String = "",
    val runnerInstanceId: String = "",
    val tenantId: String = "",
    val accountUserId: String = "",
    val externalBotId: String = "",
    val displayName: String = "",
    val status: String = "",
    val qrCodeUrl: String = "",
    val qrCodeBase64: String = "",
    val loginExpiresAt: String? = null,
    val lastError: String = "",
    val lastSeenAt: String? = null,
    val createTime: String = "",
    val updateTime: String = ""
)
