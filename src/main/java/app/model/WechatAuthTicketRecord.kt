package app.model

import kotlinx.serialization.Serializable

/**
 * 授权票据记录模型 (Authorization Ticket Record Model)
 */
@Serializable
data class WechatAuthTicketRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val provider: String = "",
    val authKey: String = "",
    val qrLink: String = "",
    val qrCodeUrl: String = "",
    val qrCodeBase64: String = "",
    val uuid: String = "",
    val deviceBrand: String = "",
    val deviceName: String = "",
    val expiredSeconds: Int = 0,
    val status: String = "",
    val scanState: Int? = null,
    val effectiveSeconds: Int = 0,
    val message: String = "",
    val expiresAt: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
