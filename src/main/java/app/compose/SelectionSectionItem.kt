/*
 * Lazy-list item content for the business forms' selection lists. SelectionSectionItem holds a
 * variant, the state and three untyped callbacks, and when invoked it runs SelectionListItem with
 * the caller's composer. SelectionListItem branches on the variant, draws its list from
 * BusinessUiState and casts each callback to the type that variant needs. The casts are unchecked,
 * so callbacks must match their variant.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.model.BidAnalysisRecord
import app.model.ContentDraftRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/**
 * The content of a selection item of the business forms, as a lazy list item; see
 * [SelectionListItem] for what each [variant] shows.
 */
class SelectionSectionItem(
    val variant: Int,
    val resources: ResourceProvider,
    val state: BusinessUiState,
    val selectedIds: Set<*>,
    val onFirst: Function1<*, *>,
    val onSecond: Function1<*, *>,
    val onThird: Function1<*, *>,
) : (LazyItemScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        ComposeHelpers.compose(composer, changed and 1) {
            // selectedIds is cast to Set<String> without a check. Its elements are then compared
            // with String record ids.
            SelectionListItem(
                variant, resources, state, selectedIds as Set<String>, onFirst, onSecond, onThird,
            )
        }
    }
}

/**
 * One selection list of the business forms:
 * - variant 0: under their title, the earlier bid analyses, pinned ones ([selectedIds]) first
 *   ([AttachmentSummary] rows); [onFirst] opens one by
 *   id, [onSecond] gets the pinned ids with one toggled and [onThird] the analysis to delete;
 * - variant 1: the customers, the content-draft target highlighted; [onFirst] gets the customer;
 * - variant 3: the content drafts; [onSecond] gets the draft;
 * - any other variant: the deal forecasts; [onThird] gets the forecast.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SelectionListItem(
    variant: Int,
    resources: ResourceProvider,
    state: BusinessUiState,
    selectedIds: Set<String>,
    onFirst: Function1<*, *>,
    onSecond: Function1<*, *>,
    onThird: Function1<*, *>,
) {
    when (variant) {
        0 -> {
            // The analyses are sorted before the empty check. The title is shown in both cases.
            val analyses = state.bidAnalyses.sortPinnedFirst(selectedIds) { it.recordId }
            SectionTitle(resources.string(R.string.waic_bid_analysis_report))
            if (analyses.isEmpty()) {
                SectionTitle(resources.string(R.string.waic_no_bid_analysis_reports))
                // An empty list shows the title and then the no-reports line; return ends the
                // composable there.
                return
            }
            analyses.forEachIndexed { index, analysis: BidAnalysisRecord ->
                val pinned = analysis.recordId in selectedIds
                // A row is shown as viewed when its id matches the selected analysis. A null
                // selection marks no row.
                val viewing = analysis.recordId == state.selectedBidAnalysis?.recordId
                // Unlike the sentiment report list, this row ignores the menu's open state and
                // close action, so a tap only opens the analysis.
                PinMenu(pinned, { (onSecond as (Set<String>) -> Unit)(selectedIds.withId(analysis.recordId)) }, { (onThird as (BidAnalysisRecord) -> Unit)(analysis) }, null) { rowModifier, _, _ ->
                    AttachmentSummary(analysis, viewing, pinned, rowModifier) { (onFirst as (String) -> Unit)(analysis.recordId) }
                }
                if (index != analyses.lastIndex) HorizontalDivider()
            }
        }
        1 -> {
            // Customers keep their state order; there is no pinned sorting here.
            val customers = state.customers
            if (customers.isEmpty()) {
                SectionTitle(resources.string(R.string.waic_no_customers))
                return
            }
            customers.forEachIndexed { index, customer: CustomerProfileRecord ->
                val selected = customer.id == state.contentDraftCustomerId
                showValueCard(
                    title = customer.customerDisplayName(),
                    subtitle = customer.companyName.orEmpty().ifBlank { customer.phone.orEmpty() },
                    value = if (selected) resources.string(R.string.waic_selected) else "",
                    enabled = selected,
                    onClick = { (onFirst as (CustomerProfileRecord) -> Unit)(customer) },
                )
                if (index != customers.lastIndex) HorizontalDivider()
            }
        }
        // Variant 3 and the default each hand their list to a section composable with one
        // callback. Variant 2, like any unlisted value, shows the deal forecasts.
        3 -> ContentDraftSelectionSection(state, resources, onSecond as (ContentDraftRecord) -> Unit)
        else -> DealForecastSelectionSection(state, resources, onThird as (DealForecastRecord) -> Unit)
    }
}
