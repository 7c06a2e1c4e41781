/*
 * Serializable bid analysis input; only customerId is required, the other fields default to empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class BidAnalysisRequest(
    val customerId: String,
    val attachmentIds: List<String> = emptyList(),
    val analysisNote: String = "",
)
