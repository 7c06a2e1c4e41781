/*
 * Holds one customer opinion result with its scope ids, search keywords, source material,
 * generated content, status and timestamps.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to empty, so decoding accepts input with any key missing; recordId is
 * read from and written to the JSON key id.
 */
@Serializable
data class CustomerOpinionRecord(
    @SerialName("id")
    val recordId: String = "",
    val tenantId: String = "",
    val projectId: String = "",
    val customerId: String = "",
    val queryKeywords: String = "",
    val sourceUrls: List<String> = emptyList(),
    val sourceSnapshot: String = "",
    val content: String = "",
    val status: String = "",
    val errorMessage: String = "",
    val generatedBy: String = "",
    val generatedName: String = "",
    val createTime: String = "",
    val updateTime: String = "",
)
