/*
 * A state transform for customer opinions: kind 0 selects the target, and any other kind puts it
 * first in the list and clears the selection.
 */
package app.account

import app.model.CustomerOpinionRecord
import app.state.BusinessUiState

class BusinessStateUpdater(
  private val target: CustomerOpinionRecord,
  private val kind: Int,
) : (BusinessUiState) -> BusinessUiState {
  override fun invoke(state: BusinessUiState): BusinessUiState = when (kind) {
    0 -> state.copy(selectedCustomerOpinion = target)
    else -> state.copy(
      customerOpinions = listOf(target) + state.customerOpinions.filterNot { it.recordId == target.recordId },
      selectedCustomerOpinion = null,
    )
  }
}
