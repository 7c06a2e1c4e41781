/*
 * Serializable request body; its one content field has no default, so decoding requires it.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable data class CustomerVisitRequest(val content: String)
