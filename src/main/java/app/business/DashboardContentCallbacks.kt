package app.business

import app.state.OverviewPanel

/** The actions of the dashboard content area: pull-to-refresh and the overview panel switcher. */
data class DashboardContentCallbacks(
    val refresh: () -> Unit,
    val selectOverviewPanel: (OverviewPanel) -> Unit,
    val dismissOverviewSwitcher: () -> Unit,
)
