/*
 * Groups an organization voice call's names and subtitle; none has defaults.
 */
package app.state

data class OrganizationVoiceCallState(
    val displayName: String,
    val loginName: String,
    val subtitle: String,
)
