package state

/** The app's UI state under the name the security settings section uses. */
typealias AppUiState = app.state.WaicUiState
