package state

/** The Overview tab's panels under the name the switcher's lambda bodies give them. */
typealias OverviewTab = app.state.OverviewPanel
