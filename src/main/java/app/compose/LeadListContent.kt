package app.compose

import app.leadform.DropdownMenuContent
import app.resources.ResourceProvider
import app.state.WaicScreenState
import androidx.compose.foundation.lazy.LazyListScope

internal class LeadListContent(
    private val state: WaicScreenState,
    private val onAddLead: () -> Unit,
    private val onOpenSite: (Any?) -> Unit,
    private val onOpenInbox: (Any?) -> Unit,
    private val onRefresh: (Any?) -> Unit,
    private val onSearch: (Any?) -> Unit,
    private val textProvider: ResourceProvider,
    private val onSelect: (Any?) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onConfirm: () -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Three items are added in a fixed order: summary content, the search router, then the
     * dropdown. Reordering them changes their on-screen order.
     */
    override fun invoke(scope: LazyListScope) {
        val renderer = ItemContentRenderer(state, onAddLead, onOpenSite, onOpenInbox, onRefresh, 1)
        // Each lambda has its own fixed key, so the composer keeps each item's state apart.
        LazyListScope.m(scope, w2.d_2(-821102349, renderer, true), 3)
        val router = ItemContentRouter(state, onSearch, 0)
        LazyListScope.m(scope, w2.d_2(525294442, router, true), 3)
        val dropdown = DropdownMenuContent(state, textProvider, onSelect, onRetry, onDismiss, onConfirm)
        LazyListScope.m(scope, w2.d_2(14282283, dropdown, true), 3)
    }
}
