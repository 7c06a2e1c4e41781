package dashboard

import app.state.OverviewPanel

/** Selects an overview panel (the switcher's onSelect). */
typealias TabSwitcher = (OverviewPanel) -> Unit
