/*
 * Tells a refresh whether to stay quiet or drive the refreshing indicator.
 */
package app.business

/**
 * How a workspace refresh shows itself: Silent ones (the app coming back to the foreground) show
 * no progress, Manual ones (pull to refresh) show the refreshing indicator until they end.
 */
enum class WorkspaceRefreshMode {
    Silent,
    Manual,
}
