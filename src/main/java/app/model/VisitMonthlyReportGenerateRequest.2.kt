package app.model

import kotlinx.serialization.Serializable

/**
 * Request body to generate a visit report; reportMonth is passed as a plain string, unparsed here.
 */
@Serializable
data class VisitMonthlyReportGenerateRequest(
    val reportMonth: String,
)
