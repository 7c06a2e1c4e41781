/*
 * Serializable radar record scoped by tenant and project, with keywords, schedule and sources.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every field defaults, so missing keys decode to empty values, false or null.
 */
@Serializable
data class OpportunityRadarRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val name: String = "",
    val industryType: String = "",
    val keywords: String = "",
    val enabled: Boolean = false,
    val scheduleType: String = "",
    val lastRunTime: String? = null,
    val createTime: String = "",
    val updateTime: String = "",
    val sources: List<String> = emptyList()
)
