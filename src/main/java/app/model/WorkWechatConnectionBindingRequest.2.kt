package app.model

import kotlinx.serialization.Serializable

/**
 * Each field defaults to empty when missing from the request body.
 */
@Serializable
data class WorkWechatConnectionBindingRequest(
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val openKfId: String = "",
    val displayName: String = ""
)
