/*
 * Holds dashboard state and callbacks and, when invoked with padding, draws DashboardContent with
 * a DashboardRoute as its inner content.
 */
package app.business

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.adaptive.AdaptiveLayoutSpec
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.business.BusinessTopBarActionRequest as AppNavigator
import app.business.DashboardContentCallbacks as DashboardCallbacks

class ScreenContent(
    private val uiState: WaicUiState,
    private val renderer: DashboardCallbacks,
    private val scrollState: AdaptiveLayoutSpec,
    private val viewModel: WorkspaceViewModel,
    private val enabled: Boolean,
    private val onTabSelected: () -> Unit,
    private val tabScope: AppNavigator?,
    private val content: () -> Unit,
) {
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // The inner lambda is rebuilt from constructor fields on each call, so the same state,
        // spec and callbacks reach both DashboardContent and DashboardRoute; only the padding
        // changes between calls.
        DashboardContent(uiState, renderer, scrollState, padding) {
            DashboardRoute(
                uiState, viewModel, scrollState, enabled,
                onTabSelected, tabScope, content,
            )
        }
    }
}
