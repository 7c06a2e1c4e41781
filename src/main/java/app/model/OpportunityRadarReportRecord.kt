/*
 * Carries one radar report as a serializable value, with its source snapshot, generated content,
 * status, error text and audit fields.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to empty text, so keys missing from input decode without error.
 */
@Serializable
data class OpportunityRadarReportRecord(
    val id: String = "", val tenantId: String = "", val projectId: String = "",
    val radarId: String = "", val industryType: String = "", val sourceSnapshot: String = "",
    val content: String = "", val status: String = "", val errorMessage: String = "",
    val generatedBy: String = "", val generatedName: String = "", val createTime: String = "",
    val updateTime: String = "",
)
