package app.mine

/**
 * The platform chosen in the channel binding screen's selector (personal WeChat or Work WeChat),
 * under the name the written-out lambda bodies give it.
 */
typealias ChatState = app.compose.ContentHost
