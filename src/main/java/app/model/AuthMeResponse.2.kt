package app.model

import kotlinx.serialization.Serializable

/**
 * A response lacking "user" decodes with a default-constructed UserSummary instead of failing.
 */
@Serializable
data class AuthMeResponse(val user: UserSummary = UserSummary())
