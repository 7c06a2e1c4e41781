/*
 * A state transform for visit monthly reports. Depending on kind, it selects, drafts, flags
 * loading for, inserts or replaces a report, and keeps the draft text in step with the target.
 */
package app.account

import app.model.VisitMonthlyReportRecord
import app.state.BusinessUiState

class ProfileUpdater(
  private val target: VisitMonthlyReportRecord?,
  private val kind: Int,
) : (BusinessUiState) -> BusinessUiState {
  override fun invoke(state: BusinessUiState): BusinessUiState = when (kind) {
    0 ->
      state.copy(
        selectedVisitMonthlyReport = target,
        monthlyReportDraft = target!!.content,
        wechatAuthLoading = false,
      )

    // Only kind 1 accepts a null target, which yields an empty draft; every other branch
    // dereferences the target with !!.
    1 -> state.copy(monthlyReportDraft = target?.content.orEmpty(), wechatAuthLoading = false)
    // Kind 2 is the only branch that sets wechatAuthLoading to true.
    2 -> state.copy(wechatAuthLoading = true, monthlyReportDraft = target!!.content)
    3 ->
      state.copy(
        visitMonthlyReports = listOf(target!!) + state.visitMonthlyReports.filterNot { it.id == target.id },
        selectedVisitMonthlyReport = null,
        monthlyReportDraft = "",
        wechatAuthLoading = false,
      )

    else ->
      state.copy(
        visitMonthlyReports = state.visitMonthlyReports.map { if (it.id == target!!.id) target else it },
        selectedVisitMonthlyReport = target,
        monthlyReportDraft = target!!.content,
        wechatAuthLoading = false,
      )
  }
}
