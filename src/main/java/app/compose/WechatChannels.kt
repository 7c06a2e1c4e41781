/*
 * Types naming the kinds of WeChat customer channel, and the fields that binding a Work WeChat
 * customer-service channel needs.
 */
package app.compose

/** The kinds of customer channel a WeChat connection can be: personal WeChat (through the WeChatPro bridge) or Work WeChat. */
enum class ChannelType {
    Clawbot,
    WorkWechat,
}

/** What binding a Work WeChat customer-service channel needs: its open Kf id and the name to show. */
data class WechatWorkBindForm(
    val openKfId: String,
    val displayName: String,
)
