package app.model

import kotlinx.serialization.Serializable

/**
 * These fields have no defaults, so decoding fails if either is missing.
 */
@Serializable
data class AuthLoginRequest(
    val loginName: String,
    val password: String
)
