package app.model

import kotlinx.serialization.Serializable

/**
 * All fields default to empty values, so a partial JSON object still decodes instead of throwing
 * on a missing key.
 */
@Serializable
data class BidAnalysisRecord(
    val id: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val customerId: String = "",
    val attachmentIds: List<String> = emptyList(),
    val analysisNote: String = "",
    val reportContent: String = "",
    val generatedBy: String = "",
    val generatedName: String = "",
    val createTime: String = "",
    val updateTime: String = ""
)
