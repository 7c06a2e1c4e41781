/*
 * Builds rows of the account screen on top of MineRow: a user entry and a language choice, each
 * giving a title, a second line and a tap action.
 */
package app.mine

import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import app.model.UserSummary
import app.settings.Language

/** The [user]'s shown name over [label]; a tap calls [onClick]. */
@Composable
fun UserCard(user: UserSummary, label: String, onClick: () -> Unit) {
    MineRow(user.shownName(), label, onClick)
}

/** One choice of the language list: [language]'s own name and tag, its radio on when it is [selected]. */
@Composable
fun LanguageOption(language: Language, selected: Language, onSelect: (Language) -> Unit) {
    // The name is shown in the language itself, so the tag de reads as Deutsch whatever the app's
    // current locale is.
    val name = java.util.Locale.forLanguageTag(language.tag).let { it.getDisplayName(it) }
    MineRow(name, language.tag, { onSelect(language) }) {
        // Equality with selected decides the radio's state, and the radio and the row make the
        // same onSelect call.
        RadioButton(selected = language == selected, onClick = { onSelect(language) })
    }
}
