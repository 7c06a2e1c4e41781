/*
 * A state transform for opportunity radars. Kind 0 selects the target and clears its report. Kind
 * 1 puts it first, selects it and empties the reports. Any other kind replaces the entry with the
 * same id in place and selects it.
 */
package app.account

import app.model.OpportunityRadarRecord
import app.state.BusinessUiState

class MemberListUpdater(
  private val target: OpportunityRadarRecord,
  private val kind: Int,
) : (BusinessUiState) -> BusinessUiState {
  override fun invoke(state: BusinessUiState): BusinessUiState = when (kind) {
    0 ->
      state.copy(
        selectedOpportunityRadarId = target.id,
        selectedOpportunityRadarReport = null,
      )

    1 ->
      state.copy(
        opportunityRadars = listOf(target) + state.opportunityRadars.filterNot { it.id == target.id },
        selectedOpportunityRadarId = target.id,
        opportunityRadarReports = emptyList(),
        selectedOpportunityRadarReport = null,
      )

    else ->
      state.copy(
        opportunityRadars = state.opportunityRadars.map { if (it.id == target.id) target else it },
        selectedOpportunityRadarId = target.id,
      )
  }
}
