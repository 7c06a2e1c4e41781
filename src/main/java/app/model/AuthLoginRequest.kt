/*
 * Serializable login credentials made of a login name and a password.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthLoginRequest(
    val loginName: String,
    val password: String
)
