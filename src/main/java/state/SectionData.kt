package state

/** The records a list's search section is drawn from: the leads and customers (RecordsUiState). */
typealias SectionData = app.state.RecordsUiState
