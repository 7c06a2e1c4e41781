package app.adaptive

import app.state.WaicUiState

/**
 * What the dashboard's route cross-fade shows: the route [key] ("tab:Leads", "lead:<id>" …), its
 * [depth] (0 for a tab or feature, 1 for a detail page over it) and the [state] it is drawn with.
 */
data class RouteTarget(val key: String, val depth: Int, val state: WaicUiState)
