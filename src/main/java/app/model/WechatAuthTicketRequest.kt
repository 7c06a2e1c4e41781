package app.model

import kotlinx.serialization.Serializable

/**
 * 授权票据请求模型 (Authorization Ticket Request Model)
 */
@Serializable
data class WechatAuthTicketRequest(
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val provider: String = "wechatpro",
    val remark: String = "",
    val days: Int = 30
)
