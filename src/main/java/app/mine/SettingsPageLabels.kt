package app.mine

import app.resources.ResourceProvider
import app.settings.Language
import com.ralmelor.waic.android.R
import java.util.Locale

/*
 * Labels of the settings page rows: the off label of a switch, a count resolved into its string,
 * and the language names, each the language's own name of the language at that position of
 * Language (Chinese, Traditional Chinese, English, Japanese, Korean), as on the language page.
 */

/** The "off" label of a setting that is not turned on. */
fun ResourceProvider.disabledLabel(): String = getString(R.string.waic_off)

/** The string [id] with [count] put in. */
fun ResourceProvider.resolve(count: Int, id: Int): String = getString(arrayOf(count), id)

private fun languageName(position: Int): String =
    Locale.forLanguageTag(Language.entries[position].tag).let { it.getDisplayName(it) }

val Language.firstLabel: String get() = languageName(0)
val Language.secondLabel: String get() = languageName(1)
val Language.thirdLabel: String get() = languageName(2)
val Language.fourthLabel: String get() = languageName(3)
val Language.fifthLabel: String get() = languageName(4)

/** The accounts saved on this device: the login names signed in before. */
val app.state.SessionUiState.accounts: List<String> get() = loginNameHistory
