/*
 * Gathers the dashboard's data in one immutable value: the user, the projects with the selected
 * one and its stats, leads, customers, kb items, and the overview and schedule view settings.
 */
package app.state

import app.model.KbItem
import app.model.LeadRecord
import app.model.CustomerProfileRecord
import app.model.ProjectStats
import app.model.ProjectSummary
import app.model.UserSummary

data class DashboardUiState(
    val user: UserSummary?,
    val projects: List<ProjectSummary>,
    val selectedProject: ProjectSummary?,
    val stats: ProjectStats?,
    val leads: List<LeadRecord>,
    val customers: List<CustomerProfileRecord>,
    val kbItems: List<KbItem>,
    val overviewPanel: OverviewPanel,
    val scheduleDisplayMode: ScheduleDisplayMode,
    val timelineCentered: Boolean
)
