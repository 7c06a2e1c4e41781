package model

/** A customer channel: one WeChat connection record (personal WeChat or Work WeChat). */
typealias CustomerChannel = app.model.WechatConnectionRecord
