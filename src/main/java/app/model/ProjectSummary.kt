/*
 * Holds one project's summary as a serializable record. It covers tenant and company identity,
 * widget embedding settings, status, plan and subscription period. It also pairs monthly limits
 * with used counts for general, analysis and speech use, plus knowledge-base and customer-profile
 * limits.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional. Input that
 * lacks a field decodes to an empty string, zero or null instead of failing.
 */
@Serializable
data class ProjectSummary(
    val id: String = "",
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
    val usedCount: Int = 0,
    val analysisMonthlyLimit: Int = 0,
    val analysisUsedCount: Int = 0,
    val speechMonthlyLimit: Int = 0,
    val speechUsedCount: Int = 0,
    val kbItemLimit: Int = 0,
    val customerProfileLimit: Int = 0,
    val planCode: String = "",
    val planName: String = "",
    val subscriptionPeriodStart: String? = null,
    val subscriptionPeriodEnd: String? = null,
    val createTime: String = "",
    val updateTime: String = ""
)
