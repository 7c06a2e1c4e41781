package app.state

/**
 * A fixed change of one part of the state, chosen by [kind]: 5 closes the opportunity radar's
 * reports (BusinessUiState).
 */
class StateOperation(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> (value as BusinessUiState).copy(opportunityRadarReports = emptyList(), selectedOpportunityRadarReport = null)
        else -> throw IllegalArgumentException("StateOperation has no change $kind")
    }
}
