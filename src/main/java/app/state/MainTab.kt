/*
 * Identifies the current top-level tab; WorkspaceViewModel.selectTab switches between them.
 */
package app.state

/**
 * The five top-level tabs of the bottom bar and side rail, in the order they are shown.
 */
enum class MainTab {
    Overview,
    Leads,
    Customers,
    Messages,
    Mine,
}
