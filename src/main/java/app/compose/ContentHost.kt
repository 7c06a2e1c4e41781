package app.compose

/**
 * The WeChat channels a customer-service account can be bound to, in the order the platform
 * selector shows them: personal WeChat (through the WeChatPro bridge, marked with a badge) and
 * Work WeChat.
 */
enum class ContentHost(val showsBadge: Boolean) {
    WechatPro(true),
    WorkWechat(false),
}
