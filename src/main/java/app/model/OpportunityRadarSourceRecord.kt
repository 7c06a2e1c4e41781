/*
 * Serializable record tying a named source URL to tenant, project and radar ids.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class OpportunityRadarSourceRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val radarId: String = "",
    val sourceName: String = "",
    val sourceUrl: String = "",
    val enabled: Boolean = false,
    val createTime: String = "",
    val updateTime: String = "",
)
