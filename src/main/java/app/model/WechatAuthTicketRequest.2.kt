package app.model

import kotlinx.serialization.Serializable

/**
 * Fields left at their defaults, such as provider and days, are omitted when encoding unless
 * encodeDefaults is set.
 */
@Serializable
data class WechatAuthTicketRequest(
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val provider: String = "wechatpro",
    val remark: String = "",
    val days: Int = 30,
)
