/*
 * Serializable binding request whose five text fields all default to empty strings, so decoding
 * tolerates missing keys.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class WorkWechatConnectionBindingRequest(
    val tenantId: String = "",
    val projectId: String = "",
    val accountUserId: String = "",
    val openKfId: String = "",
    val displayName: String = "",
)
