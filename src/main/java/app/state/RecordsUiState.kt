/*
 * Holds the records screens' state: lead and customer lists, each with its selection, the customer
 * detail page, and visit input with a transcribing flag.
 */
package app.state

import app.model.CustomerProfileRecord
import app.model.LeadRecord

data class RecordsUiState(
    val leads: List<LeadRecord> = emptyList(),
    val selectedLead: LeadRecord? = null,
    val customers: List<CustomerProfileRecord> = emptyList(),
    val selectedCustomer: CustomerProfileRecord? = null,
    val customerDetailPage: DetailPage = DetailPage.Profile,
    val visitDialogRequestVersion: Long = 0L,
    val visitInput: String = "",
    val transcribing: Boolean = false,
)
