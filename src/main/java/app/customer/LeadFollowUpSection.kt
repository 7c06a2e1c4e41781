/*
 * Renders the lead follow-up form from values and callbacks handed in by its owner. It makes two
 * showTimeSelector calls for status and next action, a SelectedTimeOption row for the time point,
 * and two showDivider calls for tags and remark. The class keeps no state of its own apart from
 * the shared followUpDate flag. Edits leave through the on…Change callbacks, and the owner passes
 * the new values back when it next creates and invokes the section. Invoking it with a ColumnScope
 * emits the rows in this fixed order.
 */
package app.customer

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.ralmelor.waic.android.R
import app.resources.ResourceProvider

internal class LeadFollowUpSection(
    private val resources: ResourceProvider,
    private val selectedStatus: String,
    private val availableFollowUpStatuses: List<String>,
    private val onStatusChange: (String) -> Unit,
    private val selectedNextAction: String,
    private val availableNextActions: List<String>,
    private val onNextActionChange: (String) -> Unit,
    private val followUpPoint: String,
    private val tags: String,
    private val onTagsChange: (String) -> Unit,
    private val remark: String,
    private val onRemarkChange: (String) -> Unit,
    private val followUpDate: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Labels and placeholders are resolved from the provider's strings on every composition,
        // so they follow the current resources.
        val strings = resources.strings
        showTimeSelector(
            label = strings.getString(R.string.waic_follow_up_status),
            selected = selectedStatus,
            placeholder = strings.getString(R.string.waic_select_status),
            options = availableFollowUpStatuses,
            onSelected = onStatusChange,
        )
        showTimeSelector(
            label = strings.getString(R.string.waic_next_action),
            selected = selectedNextAction,
            placeholder = strings.getString(R.string.waic_select_action),
            options = availableNextActions,
            onSelected = onNextActionChange,
        )
        // The click handler is remembered, so the same lambda is reused across recompositions. It
        // only sets followUpDate to true and leaves the owner to react to that flag.
        SelectedTimeOption(
            label = strings.getString(R.string.waic_follow_up_time_point),
            selected = followUpPoint,
            onClick = remember { { followUpDate.value = true } },
        )
        // Tags pass only named arguments, so showDivider's remaining parameters keep their
        // defaults, unlike the remark call below.
        showDivider(
            label = strings.getString(R.string.waic_tags),
            value = tags,
            onValueChange = onTagsChange,
            placeholder = strings.getString(R.string.waic_tags_placeholder),
        )
        // The remark field is multi-line with a 72dp minimum height.
        showDivider(
            label = strings.getString(R.string.waic_remark),
            value = remark,
            onValueChange = onRemarkChange,
            placeholder = strings.getString(R.string.waic_remark_placeholder),
            true,
            false,
            72.dp,
        )
    }
}
