package app.mine

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.state.WaicUiState

/**
 * A tab of the project settings list drawn from the whole screen state (SettingsActionItemContent):
 * kind 0 the knowledge base items and their form, kind 1 the project's system prompt.
 */
class ProjectStateItem(private val state: WaicUiState, private val callbacks: ProjectSettingsCallbacks, private val kind: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SettingsActionItemContent(state, callbacks, kind)(scope, currentComposer, 0)
    }
}
