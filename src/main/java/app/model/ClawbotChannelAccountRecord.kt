/*
 * Carries one channel account's identity, login QR data, status, error and time-stamps as a
 * kotlinx-serializable value.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes; only loginExpiresAt
 * and lastSeenAt fall back to null rather than empty.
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
    val updateTime: String = "",
)
