/*
 * Serializable error body that carries a single message, which defaults to empty.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiErrorResponse(
    val message: String = ""
)
