package app.state

/** The business screen state under the name the list items use: the same BusinessUiState. */
typealias WaicScreenState = BusinessUiState
