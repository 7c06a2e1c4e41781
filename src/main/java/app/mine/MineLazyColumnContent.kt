/*
 * Fills a lazy list for a project view. With no project it adds a single placeholder item.
 * Otherwise it adds a summary item and a tab selector, then exactly one body item chosen by the
 * selected tab's ordinal. The mutable states are only forwarded to child items, so those items and
 * the caller share them. Changing statusState reruns this builder and swaps the body item.
 */
package app.mine

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import components.TabSelectorItem
import locale.ResourceProvider
import app.model.ProjectSummary
import app.state.WaicUiState

class MineLazyColumnContent(private val project: ProjectSummary?, private val strings: ResourceProvider, private val statusState: MutableState<WaicTab>, private val cacheState: MutableState<String>, private val sizeState: MutableState<String>, private val clearState: MutableState<Boolean>, private val lastClearedState: MutableState<String>, private val flagState: MutableState<Boolean>, private val pendingState: MutableState<Int>, private val lastUpdatedState: MutableState<String>, private val progressState: MutableState<Boolean>, private val errorState: MutableState<String?>, private val callbacks: ProjectSettingsCallbacks, private val state: WaicUiState) : Function1<LazyListScope, Unit> {
	override fun invoke(scope: LazyListScope) {
		// A null project short-circuits everything: no selector or body is added, so the tab state
		// is ignored.
		if (project == null) {
			scope.item { MissingProjectItem(strings, 19)(this) }
		} else {
			scope.item { ProjectSummaryItem(project, 1)(this) }
			scope.item { TabSelectorItem(statusState, 9, cacheState)(this) }
			// Ordinals follow the declaration order of WaicTab.
			when (statusState.value.ordinal) {
				// Only this tab receives the editable form states, along with the callbacks.
				0 -> scope.item { ProjectConfigItem(project, cacheState, sizeState, clearState, lastClearedState, flagState, pendingState, lastUpdatedState, progressState, errorState, callbacks)(this) }
				// The same item type serves two tabs; its last argument is 0 here and 1 on the
				// next tab.
				1 -> scope.item { ProjectStateItem(state, callbacks, 0)(this) }
				2 -> scope.item { ProjectStateItem(state, callbacks, 1)(this) }
				3 -> scope.item { ProjectSummaryItem(project, 0)(this) }
				else -> throw NoWhenBranchMatchedException()
			}
		}
	}
}
