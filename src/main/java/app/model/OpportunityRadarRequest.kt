/*
 * Carries the settings for a radar as sent in a request.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Keys left out decode to defaults: enabled is true and scheduleType is manual.
 */
@Serializable
data class OpportunityRadarRequest(
    val name: String = "",
    val industryType: String = "",
    val keywords: String = "",
    val enabled: Boolean = true,
    val scheduleType: String = "manual",
)
