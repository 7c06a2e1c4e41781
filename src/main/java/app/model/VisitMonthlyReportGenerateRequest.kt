/*
 * Wraps one required string, encoded under the JSON key reportMonth.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VisitMonthlyReportGenerateRequest(
    @SerialName("reportMonth")
    val id: String
)
