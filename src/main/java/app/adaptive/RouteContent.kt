/*
 * An immutable route entry that pairs a key and depth with an optional UI state; data-class
 * equality compares all three.
 */
package app.adaptive

import app.state.WaicUiState

internal data class RouteContent(
    val key: String,
    val depth: Int,
    val contentState: WaicUiState?
)
