package app.model

import kotlinx.serialization.Serializable

/**
 * Only customerId is required; attachments and note fall back to empty when absent.
 */
@Serializable
data class BidAnalysisRequest(
    val customerId: String,
    val attachmentIds: List<String> = emptyList(),
    val analysisNote: String = "",
)
