/*
 * Serializable project settings in which every field has a default, so decoding input that omits a
 * key yields an empty string or zero.
 */
package app.model

import kotlinx.serialization.Serializable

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
    val usedCount: Int = 0
)
