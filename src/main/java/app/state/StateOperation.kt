/*
 * A reusable function object that applies one fixed state change, chosen by an int kind, to the
 * part of the state it receives. The caller must pass the state type that kind expects, or the
 * cast throws ClassCastException.
 */
package app.state

/**
 * A fixed change of one part of the state, chosen by [kind]: 5 closes the opportunity radar's
 * reports (BusinessUiState).
 */
class StateOperation(val kind: Int) : (Any?) -> Any? {
    /**
     * The kinds are not contiguous. Only 5, 7, 15, 16, 17 and 18 are handled, and any other kind
     * throws IllegalArgumentException.
     */
    override fun invoke(value: Any?): Any? = when (kind) {
        5 -> (value as BusinessUiState).copy(opportunityRadarReports = emptyList(), selectedOpportunityRadarReport = null)
        // 7 leaves the AI chat for the inbox (MessageUiState).
        7 -> (value as MessageUiState).copy(messagePage = Folder.Inbox)
        // 16 closes the open lead, 17 the open customer (its next opening shows the profile), and
        // 18 asks for the open customer's new-visit dialog (RecordsUiState).
        16 -> (value as RecordsUiState).copy(selectedLead = null)
        17 -> (value as RecordsUiState).copy(selectedCustomer = null, customerDetailPage = DetailPage.Profile)
        // Example: a request version of 2 becomes 3, so the Visits page sees a new request even
        // when it is already shown.
        18 -> (value as RecordsUiState).copy(
            customerDetailPage = DetailPage.Visits,
            visitDialogRequestVersion = value.visitDialogRequestVersion + 1L,
        )
        // 15 empties the batch of new inbox items waiting to be posted as system notifications
        // (MessageUiState).
        15 -> (value as MessageUiState).copy(systemNotificationBatch = emptyList())
        else -> throw IllegalArgumentException("StateOperation has no change $kind")
    }
}
