package app.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode a JSON object that omits any
 * field; a missing field comes back as an empty string or empty list.
 */
@Serializable
data class CustomerOpinionRecord(
    val id: String = "",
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
    val updateTime: String = ""
)
