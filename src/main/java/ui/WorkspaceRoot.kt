/*
 * Gets the WorkspaceViewModel scoped to the current ViewModelStoreOwner and passes the activity's
 * pending deep link and notification to the dashboard. It also passes a callback that clears each
 * of the two and one that finishes the activity.
 */
package ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.business.BusinessDashboardScreen
import app.state.WorkspaceViewModel
import com.ralmelor.waic.android.MainActivity

/**
 * The app's root: the activity's WorkspaceViewModel and the dashboard shell, which shows the login
 * while signed out and the workspace once in. A notification or shortcut the activity was opened
 * with is handed on once, then cleared.
 */
@Composable
fun WorkspaceRoot(activity: MainActivity) {
    val viewModel: WorkspaceViewModel = viewModel()
    BusinessDashboardScreen(
        viewModel,
        activity.deepLinkState.value,
        activity.notificationState.value,
        { activity.deepLinkState.value = null },
        { activity.notificationState.value = null },
        { activity.finish() },
    )
}
