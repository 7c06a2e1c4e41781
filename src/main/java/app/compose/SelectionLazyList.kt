/*
 * Builds one lazy-list item for a section index by turning the index into a content-variant number
 * and passing it to SelectionListItem, together with the state, resources, selected forecast ids
 * and the three click callbacks.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyListScope
import app.model.ContentDraftRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.resources.ResourceProvider
import app.state.BusinessUiState

internal fun LazyListScope.SelectionLazyList(
    section: Int,
    state: BusinessUiState,
    resources: ResourceProvider,
    selectedForecastIds: Set<String>,
    onCustomerClick: (CustomerProfileRecord) -> Unit,
    onDraftClick: (ContentDraftRecord) -> Unit,
    onForecastClick: (DealForecastRecord) -> Unit
) {
    // Each section is rendered as a single list item with its own content variant.
    val itemSection = when (section) {
        // Only two indices are mapped by name: 0 becomes 1 and 1 becomes 3. Any other index,
        // negatives included, falls through to 4, so variant 2 never comes from this mapping.
        0 -> 1
        1 -> 3
        else -> 4
    }
    item {
        SelectionListItem(
            itemSection,
            resources,
            state,
            selectedForecastIds,
            onCustomerClick,
            onDraftClick,
            onForecastClick
        )
    }
}
