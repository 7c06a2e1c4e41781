package app.model

import kotlinx.serialization.Serializable

/**
 * The status has no default, so decoding fails when the key is absent.
 */
@Serializable
data class StatusUpdateRequest(val status: String)
