package app.model

import kotlinx.serialization.Serializable

/**
 * All strings default to empty and the nullable fields to null, so a record decodes even when the
 * payload leaves fields out. Use null for an absent loginState or workWechatStatus, not zero.
 */
@Serializable
data class WechatConnectionRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val accountLoginName: String = "",
    val provider: String = "",
    val authKey: String = "",
    val wxid: String = "",
    val nickname: String = "",
    val avatarUrl: String = "",
    val deviceBrand: String = "",
    val deviceName: String = "",
    val status: String = "",
    val loginState: Int? = null,
    val statusText: String = "",
    val providerConfigSummary: String = "",
    val workWechatStatus: WorkWechatConnectionStatus? = null,
    val expiresAt: String = "",
    val lastStatusAt: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
