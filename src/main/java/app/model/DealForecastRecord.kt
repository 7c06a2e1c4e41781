/*
 * Holds one serializable deal forecast for a lead and customer in a tenant's project, with
 * signals, next actions and explanation.
 */
package app.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding input that lacks a field gives an empty string, zero or
 * empty list.
 */
@Serializable
data class DealForecastRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val leadId: String = "",
    val customerId: String = "",
    val probability: Int = 0,
    val stage: String = "",
    val confidence: String = "",
    val positiveSignals: List<String> = emptyList(),
    val riskSignals: List<String> = emptyList(),
    val nextActions: List<String> = emptyList(),
    val explainText: String = "",
    val generatedBy: String = "",
    val generatedName: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
