package model

/** An opportunity radar as the radar list's card item names it. */
typealias Voucher = app.model.OpportunityRadarRecord
