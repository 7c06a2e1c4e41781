/*
 * Serializable update body carrying only content, required because it has no default.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitMonthlyReportUpdateRequest(
    val content: String,
)
