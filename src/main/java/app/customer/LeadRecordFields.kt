package app.customer

import app.model.LeadRecord

// The lead's fields under the names the lead detail panels (RecordPanelContent) read them by.

/** When the lead was last changed. */
internal val LeadRecord.updatedAt: String get() = updateTime

/** When the lead came in. */
internal val LeadRecord.createdAt: String get() = createTime

/** What the lead is about: the reason given for its score. */
internal val LeadRecord.leadContent: String get() = leadScoreReason

/** The page the visitor wrote from. */
internal val LeadRecord.sourcePage: String get() = sourceUrl

/** Whether the visitor submitted the lead form. */
internal val LeadRecord.submittedLead: Boolean get() = submitted

/**
 * A lead carries no email address (the backend's lead has phone and WeChat only), so the email row
 * stays blank and is not drawn.
 */
internal val LeadRecord.email: String get() = ""

/** The lead's status once it is linked to a customer ("converted"); null while it is not. */
internal val LeadRecord.customerStatus: String? get() = if (customerId.isNullOrBlank()) null else status
