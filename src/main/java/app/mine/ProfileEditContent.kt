/*
 * Builds profile editing panels whose fields write straight into MutableState objects handed in by
 * the caller, so the caller owns the values and reads them back after editing. ProfileEditContent
 * shows two single-line text fields, one for the display name and one for actionState.
 * followUpContent adds a follow-up time field and a next-action picker. Each keystroke or
 * selection replaces the whole state value, which recomposes everything that reads it.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.Caption
import app.adaptive.EnterprisePanel
import app.adaptive.Heading
import app.customer.SelectField
import app.customer.nextActionOptions
import app.customer.showEditableField
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

internal class ProfileEditContent(
    private val strings: ResourceProvider,
    private val nameState: MutableState<String>,
    private val actionState: MutableState<String>,
) {
    @Composable
    fun item(scope: LazyItemScope) {
        EnterprisePanel { enterprisePanel(this) }
    }
    @Composable
    private fun enterprisePanel(scope: ColumnScope) {
        Heading(strings.resolver.getString(id = R.string.waic_edit_profile))
        Text(
            strings.resolver.getString(id = R.string.waic_edit_profile_subtitle),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(4.dp))
        Caption(strings.resolver.getString(id = R.string.waic_display_name))
        // The field is controlled: the shown text is always nameState.value, so the lambda must
        // write back or typing would have no visible effect.
        TextField(
            value = nameState.value,
            onValueChange = { nameState.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
        Spacer(Modifier.height(8.dp))
        // Unlike the other labels, this one comes from secondaryFieldLabel on the provider rather
        // than from a fixed string id.
        Caption(strings.secondaryFieldLabel())
        TextField(
            value = actionState.value,
            onValueChange = { actionState.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
        )
    }
}

// Content placed inside ProfileEditSection: follow-up time picker and next-action selector.
@Composable
internal fun followUpContent(
    strings: ResourceProvider,
    followUpTimeState: MutableState<String>,
    nextActionState: MutableState<String>,
) {
    showEditableField(
        label = strings.resolver.getString(id = R.string.waic_follow_up_time_point),
        value = followUpTimeState.value,
        onValueChange = { followUpTimeState.value = it },
        hint = strings.resolver.getString(id = R.string.waic_pick_follow_up_time_hint),
    )
    // The options are fetched again on every recomposition of this function, and the chosen option
    // is stored as a plain string in nextActionState.
    val actions = nextActionOptions()
    SelectField(
        strings.resolver.getString(id = R.string.waic_next_action),
        nextActionState.value,
        strings.resolver.getString(id = R.string.waic_select_action),
        actions,
        { nextActionState.value = it },
        true,
    )
}
