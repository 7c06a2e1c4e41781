/*
 * Holds a project's prompts, fallback text and model configuration JSON as one serializable
 * record.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * askCustomerSalutation defaults to true when input omits it.
 */
@Serializable
data class PromptProfile(
    val projectId: String = "",
    val systemPrompt: String = "",
    val answerRules: String = "",
    val fallbackText: String = "",
    val visitReportPrompt: String = "",
    val modelConfigJson: String = "",
    val askCustomerSalutation: Boolean = true,
    val updateTime: String = ""
)
