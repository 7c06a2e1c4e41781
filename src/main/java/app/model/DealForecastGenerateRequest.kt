/*
 * Input for generating a deal forecast; only projectId must be present when decoding.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class DealForecastGenerateRequest(
    val projectId: String,
    val customerId: String = "",
    val leadId: String = "",
    val note: String = ""
)
