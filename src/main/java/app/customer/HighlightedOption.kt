/*
 * Wraps a chip list of string options so the selection travels as a HighlightedOption rather than
 * a bare string. It also exposes that list in a form that can be called with an explicit composer.
 */
package app.customer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** The option of a list shown highlighted: its [label], as the list shows it. */
data class HighlightedOption(val label: String)

/** The [options] as chips, the one matching [selected] marked; a tap passes the chosen one to [onSelect]. */
@Composable
private fun HighlightedOptions(selected: HighlightedOption, onSelect: (HighlightedOption) -> Unit, options: List<String>) {
    /**
     * The selection is matched by its label alone, and each tap builds a new HighlightedOption
     * from the tapped string.
     */
    OptionChips(options, selected.label) { onSelect(HighlightedOption(it)) }
}

/** [HighlightedOptions] as the list item content calls it, with its composer and changed flags. */
fun HighlightedOptionList(
    selected: HighlightedOption,
    onSelect: (HighlightedOption) -> Unit,
    options: List<String>,
    composer: Composer,
    changed: Int,
) = ComposeHelpers.compose(composer, changed) { HighlightedOptions(selected, onSelect, options) }
