/*
 * Carries the input for a customer opinion request; only customerId must be present when decoding,
 * and the other fields default to empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class CustomerOpinionRequest(
    val customerId: String,
    val extraKeywords: String = "",
    val sourceUrls: List<String> = emptyList(),
)
