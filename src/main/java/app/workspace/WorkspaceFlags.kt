package app.workspace

import app.navigation.NavigationTarget

/**
 * Bookkeeping of the workspace's background work that is not shown on screen: whether a session
 * sync runs, a notification target waiting for the data it needs, and a refresh asked for while
 * another one could not start.
 */
class WorkspaceFlags {
    @Volatile
    var syncing: Boolean = false
    var pendingTarget: NavigationTarget? = null
    var refreshPending: Boolean = false
    var refreshData: Any? = null
    var refreshForced: Boolean = false
}
