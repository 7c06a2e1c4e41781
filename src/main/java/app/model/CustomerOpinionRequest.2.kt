package app.model

import kotlinx.serialization.Serializable

/**
 * Only customerId is required; the extra keywords and source URLs fall back to empty when omitted.
 */
@Serializable
data class CustomerOpinionRequest(
    val customerId: String,
    val extraKeywords: String = "",
    val sourceUrls: List<String> = emptyList()
)
