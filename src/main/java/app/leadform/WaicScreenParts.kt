/*
 * Small Compose pieces for the workspace screens, written for callers that pass the composer and
 * change flags themselves. SelectOptionAction and FlagLabelContent are function objects handed to
 * buttons: one reports a boolean choice, the other draws a label from the string provider.
 * UiStateContent turns the loading, refreshing and error fields of WaicUiState into either a
 * spinner row or an error text.
 */
package app.leadform

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.ResourceProvider
import app.state.WaicUiState
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/** Picks one side of an off/on choice: [tag] 1 passes false to [onSelect], tag 2 true. */
class SelectOptionAction(private val onSelect: Function1<*, *>, private val tag: Int) : () -> Unit {
    /**
     * The cast is unchecked, so a callback with another parameter type fails with a
     * ClassCastException only when invoked; any tag but 2, not only 1, yields false.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Boolean) -> Any?).invoke(tag == 2)
    }
}

/** The convert-to-customer button's label: done once the lead is [converted]. */
class FlagLabelContent(private val converted: Boolean, private val strings: ResourceProvider) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The label follows converted as fixed at construction; showing the other label needs a
        // new instance.
        val label = strings.getString(
            if (converted) R.string.waic_converted_to_customer_success else R.string.waic_convert_to_customer,
        )
        ComposeHelpers.compose(composer, 0) { Text(label) }
    }
}

/** Views of the workspace state as a whole, for callers that hold the composer. */
object WaicUiStateViews {
    /**
     * The workspace's status line: a spinner while it loads or refreshes, otherwise the last
     * error when [showError] is set; nothing when neither applies.
     */
    @JvmStatic
    fun UiStateContent(state: WaicUiState, showError: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, 0) {
            val error = state.error
            // Loading wins over the error: while either flag is set, no error is shown even when
            // showError is true.
            if (state.loading || state.refreshing) {
                Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
                }
            } else if (showError && !error.isNullOrBlank()) {
                // isNullOrBlank has already ruled out null here; only the spinner row adds
                // fillMaxWidth, so the error text keeps the caller's width.
                Text(error, modifier = modifier, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}
