/*
 * Serializable monthly visit report: period, counts, prompt and source snapshots, generated
 * content and its author.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class VisitMonthlyReportRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val reportMonth: String = "",
    val periodStart: String = "",
    val periodEnd: String = "",
    val customerCount: Int = 0,
    val visitCount: Int = 0,
    val promptSnapshot: String = "",
    val sourceSnapshot: String = "",
    val content: String = "",
    val generatedBy: String = "",
    val generatedName: String = "",
    val createTime: String = "",
    val updateTime: String = "",
)
