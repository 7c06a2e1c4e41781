/*
 * Serializable data holder for a stored bid analysis; every field has an empty default, so JSON
 * lacking any key still decodes.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The property recordId maps to the JSON key "id" in both directions.
 */
@Serializable
data class BidAnalysisRecord(
    @SerialName("id") val recordId: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val customerId: String = "",
    val attachmentIds: List<String> = emptyList(),
    val analysisNote: String = "",
    val reportContent: String = "",
    val generatedBy: String = "",
    val generatedName: String = "",
    val createTime: String = "",
    val updateTime: String = "",
)
