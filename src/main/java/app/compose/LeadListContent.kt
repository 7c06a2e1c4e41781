/*
 * Fills a lazy list with three items in a fixed order. The first is an ItemContentRenderer
 * (variant 1) wired to the add-lead, open-site, open-inbox and refresh callbacks. The second is an
 * ItemContentRouter (variant 0) wired to search. The third is a DropdownMenuContent wired to
 * select, retry, dismiss and confirm. Each one is wrapped by composableLambdaInstance under its
 * own key, then by ComposeHelpers.itemContent, before it is added.
 */
package app.compose

import app.leadform.DropdownMenuContent
import app.resources.ResourceProvider
import app.state.WaicScreenState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.state2.ComposeHelpers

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
     * Each invocation builds new renderer objects, and on screen the items appear in the order the
     * item calls are made.
     */
    override fun invoke(scope: LazyListScope) {
        val renderer = ItemContentRenderer(state, onAddLead, onOpenSite, onOpenInbox, onRefresh, 1)
        scope.item(content = ComposeHelpers.itemContent(composableLambdaInstance(-821102349, true, renderer)))
        val router = ItemContentRouter(state, onSearch, 0)
        scope.item(content = ComposeHelpers.itemContent(composableLambdaInstance(525294442, true, router)))
        val dropdown = DropdownMenuContent(state, textProvider, onSelect, onRetry, onDismiss, onConfirm)
        scope.item(content = ComposeHelpers.itemContent(composableLambdaInstance(14282283, true, dropdown)))
    }
}
