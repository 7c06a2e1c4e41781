package app.model

import kotlinx.serialization.Serializable

/**
 * Error body; message defaults to empty when the payload omits it.
 */
@Serializable
data class ApiErrorResponse(
    val message: String = ""
)
