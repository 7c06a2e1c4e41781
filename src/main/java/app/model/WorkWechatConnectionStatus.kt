/*
 * Serializable record of a connection's configuration and sync progress; by default it reports not
 * configured, with empty text fields.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that omits a field yields false, an empty
 * string, or null for lastSyncAt.
 */
@Serializable
data class WorkWechatConnectionStatus(
    val configured: Boolean = false,
    val callbackPath: String = "",
    val callbackUrl: String = "",
    val corpId: String = "",
    val openKfId: String = "",
    val agentId: String = "",
    val secretRef: String = "",
    val callbackTokenMasked: String = "",
    val encodingAesKeyMasked: String = "",
    val syncCursor: String = "",
    val lastSyncAt: String? = null
)
