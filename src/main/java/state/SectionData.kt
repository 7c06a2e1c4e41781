package state

/** The data a business list's search section is drawn from: the business screen state. */
typealias SectionData = app.state.BusinessUiState
