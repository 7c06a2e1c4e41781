/*
 * A kotlinx-serializable record of one cookie's name, value, scope, expiry and flags.
 */
package app.network

import kotlinx.serialization.Serializable

@Serializable
data class StoredCookie(
    val name: String,
    val value: String,
    val domain: String,
    val path: String,
    val expiresAt: Long,
    val secure: Boolean,
    val httpOnly: Boolean
)
