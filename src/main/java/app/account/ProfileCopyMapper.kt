/*
 * Points one part of the UI state at a customer, and kind decides both the part and the state type
 * the input is cast to. Kinds 0 to 2 set the customer id for bid analysis, content drafts or deal
 * forecasts on BusinessUiState. Kind 3 and any other value select the customer on RecordsUiState
 * instead.
 */
package app.account

import app.model.CustomerProfileRecord
import app.state.BusinessUiState
import app.state.DetailPage
import app.state.RecordsUiState

class ProfileCopyMapper(
    private val customer: CustomerProfileRecord,
    private val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(o1: Any?): Any? {
        when (kind) {
            0 -> {
                val c = o1 as BusinessUiState
                // Changing the bid analysis customer also empties the radar reports and customer
                // opinions, so results for the previous customer are not shown.
                return c.copy(
                    bidAnalysisCustomerId = customer.id,
                    opportunityRadarReports = emptyList(),
                    customerOpinions = emptyList()
                )
            }
            1 -> {
                val c = o1 as BusinessUiState
                return c.copy(contentDraftCustomerId = customer.id)
            }
            2 -> {
                val c = o1 as BusinessUiState
                return c.copy(dealForecastCustomerId = customer.id)
            }
            3 -> {
                val o2 = o1 as RecordsUiState
                return o2.copy(selectedCustomer = customer, customerDetailPage = DetailPage.Profile, visitInput = "")
            }
            else -> return (o1 as RecordsUiState).copy(selectedCustomer = customer)
        }
    }
}
