/*
 * Builds three list pieces for the business screens: a row of actions for the open feature, a
 * summary item for the top of a list, and a search header with matching customer rows.
 * ActionSection is an ordinary composable. ItemContentRenderer and the two VoucherSections
 * functions take the caller's Composer and changed flags and run their bodies through
 * ComposeHelpers.compose, so code that is not composable can draw them. Each piece takes its text
 * from rememberStringResources and reports user input only through the callbacks it was given. The
 * only state any of them keeps is the search query.
 */
package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.state.BusinessUiState
import app.state.RecordsUiState
import app.state2.ComposeHelpers
import app.strings.rememberStringResources
import com.ralmelor.waic.android.R

/*
 * List items of the business feature lists: the action area, the summary header and the search
 * section.
 */

/**
 * The action area of the open feature: its main action ([onClick]) and the refresh of its data,
 * which hands [onAction] the open feature.
 */
@Composable
fun ActionSection(state: BusinessUiState, onClick: () -> Unit, onAction: Function1<*, *>) {
    val strings = rememberStringResources()
    // This is read once per composition. The same value both enables the refresh button and is
    // what a refresh click passes on, so a click never hands over a null feature.
    val feature = state.activeBusinessFeature
    @Suppress("UNCHECKED_CAST")
    val refresh = onAction as (Any?) -> Any?
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // weight(1f) gives the main button all the width left after the refresh button takes its
        // natural size and the 10 dp gap.
        Button(onClick = onClick, modifier = Modifier.weight(1f)) {
            Text(strings.getString(R.string.waic_start_to_generate))
        }
        OutlinedButton(onClick = { refresh(feature) }, enabled = feature != null) {
            Text(strings.getString(R.string.waic_refresh))
        }
    }
}

/**
 * The summary item at the top of a business list: how many customers, radars and reports are
 * loaded, with up to four actions ([first] runs with no argument, the others get the state).
 */
class ItemContentRenderer(
    private val state: BusinessUiState,
    private val first: Function0<*>,
    private val second: Function1<*, *>,
    private val third: Function1<*, *>,
    private val fourth: Function1<*, *>,
    private val kind: Int,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed and 1) {
            val strings = rememberStringResources()
            Column(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // kind 0 titles the item as the business feature; any other value, such as 1,
                // titles it as reports.
                Text(
                    strings.getString(if (kind == 0) R.string.waic_business_feature else R.string.waic_reports),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleSmall,
                )
                // Each count is the size of a list in the state, so an empty list shows 0. With 3
                // customers, no radars and 2 reports, the line reads "3 · 0 · 2".
                Text(
                    "${state.customers.size} · ${state.opportunityRadars.size} · ${state.visitMonthlyReports.size}",
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // first takes no argument and its result is ignored.
                    OutlinedButton(onClick = { first.invoke() }) { Text(strings.getString(R.string.waic_refresh)) }
                }
            }
        }
    }
}

/** The search section of the leads list: a header with the query field, and the matches. */
object VoucherSections {
    /** The query field; every change is passed to [onSearch]. */
    @JvmStatic
    fun SectionHeader(state: RecordsUiState, onSearch: (String) -> Unit, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed) {
            val strings = rememberStringResources()
            // The query is kept in this saveable state, not in RecordsUiState. It starts empty and
            // survives recreation.
            var query by rememberSaveable { mutableStateOf("") }
            // The local query is set before onSearch runs, so the field shows what was typed
            // whatever onSearch does. Every edit is reported, including clearing the field to an
            // empty string.
            OutlinedTextField(
                value = query,
                onValueChange = {
                    query = it
                    onSearch(it)
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(strings.getString(R.string.waic_search_leads)) },
                singleLine = true,
            )
        }
    }

    /** The customers of the state, one row each; a tap passes the customer's id to [onSelect]. */
    @JvmStatic
    fun SectionBody(state: RecordsUiState, onSelect: (String) -> Unit, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed) {
            val strings = rememberStringResources()
            // The selector's tap hands back a whole customer, and only its id goes on to onSelect.
            CustomerSelectorContent(state.customers, "", strings) { onSelect(it.id) }
        }
    }
}
