/*
 * Holds login form input: base URL, login name and phone, each with a history list, plus password
 * and code.
 */
package app.state

data class SessionUiState(
    val baseUrl: String = "",
    val baseUrlHistory: List<String> = emptyList(),
    val loginName: String = "",
    val loginNameHistory: List<String> = emptyList(),
    val password: String = "",
    val loginPhone: String = "",
    val loginPhoneHistory: List<String> = emptyList(),
    val loginCode: String = "",
)
