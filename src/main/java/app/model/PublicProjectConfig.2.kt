package app.model

import kotlinx.serialization.Serializable

/**
 * Missing keys decode to empty strings, and monthlyLimit and usedCount decode to zero.
 */
@Serializable
data class PublicProjectConfig(
    val projectId: String = "",
    val tenantId: String = "",
    val companyName: String = "",
    val assistantName: String = "",
    val status: String = "",
    val widgetThemeCode: String = "",
    val widgetThemeConfig: String = "",
    val welcomeText: String = "",
    val fallbackText: String = "",
    val monthlyLimit: Int = 0,
    val usedCount: Int = 0,
)
