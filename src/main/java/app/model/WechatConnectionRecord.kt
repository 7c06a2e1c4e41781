/*
 * Serializable snapshot of one connection; every property has a default, so decoding input that
 * lacks a key gives an empty string, or null for loginState and workWechatStatus.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Times such as expiresAt stay plain strings: nothing here parses or checks them.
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
    val updateTime: String = "",
)
