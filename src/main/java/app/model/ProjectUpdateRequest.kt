/*
 * Carries one serializable update of a project's tenant, company, embed, widget, status and usage
 * limit settings.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * The four nullable limits default to null, not zero, so a decoded body can tell an absent limit
 * from a limit of 0.
 */
@Serializable
data class ProjectUpdateRequest(
    val tenantId: String = "",
    val tenantName: String = "",
    val companyName: String = "",
    val industry: String = "",
    val domain: String = "",
    val publicEmbedKey: String = "",
    val allowedDomains: String = "",
    val assistantName: String = "",
    val widgetThemeCode: String = "",
    val widgetThemeConfig: String = "",
    val status: String = "",
    val monthlyLimit: Int = 0,
    val analysisMonthlyLimit: Int? = null,
    val speechMonthlyLimit: Int? = null,
    val kbItemLimit: Int? = null,
    val customerProfileLimit: Int? = null,
    val usedCount: Int = 0
)
