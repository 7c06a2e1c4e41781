/*
 * Maps the names the business screens read onto fields of the model records, so screen code can
 * ask for a title, a timestamp or a summary without knowing each record's layout. Every property
 * is internal and computed on each read. Several fall back to a second field through ifBlank,
 * which also counts text of only spaces as blank. A bid analysis takes its title from the first
 * line of its note, trimmed, and an empty note gives an empty title.
 */
package app.compose

import app.model.BidAnalysisRecord
import app.model.ClawbotChannelAccountRecord
import app.model.CustomerAttachmentRecord
import app.model.CustomerOpinionRecord
import app.model.WechatConnectionRecord

/*
 * The names the business screens read their records by, over the records' own fields.
 */

/** A WeChat connection's display name: the account's nickname. */
internal val WechatConnectionRecord.alias: String
    get() = nickname

/** The device the connection runs on. */
internal val WechatConnectionRecord.detailPrimary: String
    get() = deviceName.ifBlank { deviceBrand }

/** The channel provider (wechatpadpro, work_wechat ...). */
internal val WechatConnectionRecord.detailSecondary: String
    get() = provider

/** The WeChat id, or for a Work WeChat channel its customer-service id. */
internal val WechatConnectionRecord.identifier: String
    get() = wxid.ifBlank { workWechatStatus?.openKfId.orEmpty() }

/** The server's text for the connection state. */
internal val WechatConnectionRecord.stateLabel: String
    get() = statusText

/**
 * This is the raw status value, beside the server text that stateLabel gives.
 */
internal val WechatConnectionRecord.state: String
    get() = status

/** The platform the connection belongs to, as the provider key. */
internal val WechatConnectionRecord.platform: String
    get() = provider

/** A bid analysis has no title of its own; its first note line stands for one. */
internal val BidAnalysisRecord.title: String
    get() = analysisNote.lineSequence().firstOrNull().orEmpty().trim()

/** When the analysis was last written. */
internal val BidAnalysisRecord.timestamp: String
    get() = updateTime.ifBlank { createTime }

/** The attachments the analysis read. */
internal val BidAnalysisRecord.attachments: List<String>
    get() = attachmentIds

/** A sentiment report is titled by the keywords it searched. */
internal val CustomerOpinionRecord.title: String
    get() = queryKeywords

/**
 * An update time that is empty or only spaces falls back to the create time.
 */
internal val CustomerOpinionRecord.updatedAt: String
    get() = updateTime.ifBlank { createTime }

/** The report's state (done, failed ...). */
internal val CustomerOpinionRecord.category: String
    get() = status

/**
 * This is the stored file name, unchanged.
 */
internal val CustomerAttachmentRecord.name: String
    get() = fileName

/**
 * This is the stored file type, unchanged.
 */
internal val CustomerAttachmentRecord.kind: String
    get() = fileType

/**
 * This is the content summary; fallbackSummary gives the remark, and callers choose which one to
 * show.
 */
internal val CustomerAttachmentRecord.summary: String
    get() = contentSummary

/**
 * No fallback is applied here, so a blank remark comes through as it is.
 */
internal val CustomerAttachmentRecord.fallbackSummary: String
    get() = remark

/** The login QR as an image (base64 or a data URI). */
internal val ClawbotChannelAccountRecord.qrCodeImage: String
    get() = qrCodeBase64

/** The login QR as the link it encodes. */
internal val ClawbotChannelAccountRecord.qrCodeText: String
    get() = qrCodeUrl
