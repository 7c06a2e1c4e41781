/*
 * Adapts the string-based follow-up choice field to TimeSelection values. The selected time's text
 * goes in, and each picked or typed string comes back wrapped in a new TimeSelection.
 */
package app.customer

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/** A time picked among the offered times, held as the [time] label the selector shows. */
data class TimeSelection(val time: String)

/**
 * The time selector as the list item content calls it, with its composer and changed flags: the
 * offered [times] in the follow-up choice field, [selected] shown; a choice passes the picked time
 * to [onSelected].
 */
fun showTimeSelector(
    selected: TimeSelection,
    onSelected: (TimeSelection) -> Unit,
    times: List<String>,
    composer: Composer,
    changed: Int,
) = ComposeHelpers.compose(composer, changed) {
    /**
     * The label and placeholder are passed empty, so the field shows only the time.
     */
    showTimeSelector("", selected.time, "", times) { onSelected(TimeSelection(it)) }
}
