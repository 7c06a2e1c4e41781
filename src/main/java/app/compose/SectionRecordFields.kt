package app.compose

import app.model.OpportunityRadarRecord
import app.model.WechatAuthTicketRecord

/** The server's message for a ticket whose authorization failed. */
val WechatAuthTicketRecord.errorMessage: String
    get() = message

/** How many seconds the ticket's QR code stays valid (as the report panel reads it). */
val WechatAuthTicketRecord.remainingSeconds: Int
    get() = effectiveSeconds

/** When the radar last ran, null when it never has. */
val OpportunityRadarRecord.lastRunAt: String?
    get() = lastRunTime

/** The radar's id, the key its card's gesture handler is bound to. */
val OpportunityRadarRecord.code: String
    get() = id
