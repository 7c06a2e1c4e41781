package model

/** The state a report panel reads: the business screens' state (its radar report selection). */
typealias ReportStateHolder = app.state.BusinessUiState
