package app.state

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.account.AccountBinder
import app.account.ActionContext
import app.account.OpportunityLoader
import app.account.StudioLoader
import app.account.CustomerOpinionLoader
import app.account.context
import app.business.FeatureItem
import app.business.NavItem
import app.business.TabItem
import app.model.LeadRecord
import app.model.CustomerProfileRecord
import app.model.SiteNotificationRecord
import app.core.ActionBinder
import app.support.withSelectedFeature
import app.ui.coroutines.SuspendService
import app.waic.ui.MultiActionCoroutine
import app.workspace.actions.ActionCoroutine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.state.MainTab as Tab

/**
 * Forwards UI callbacks to the workspace view model; [branch] selects which callback
 * this instance serves (notification, customer, lead, QR scan result or navigation).
 */
internal class NavigationDispatcher(
    private val viewModel: WorkspaceViewModel,
    private val branch: Int,
) : (Any?) -> Unit {

    override fun invoke(argument: Any?) {
        // Each branch casts argument unchecked, so a value of the wrong type for this branch
        // throws ClassCastException. Branches 4 and above all treat it as a NavItem.
        when (branch) {
            0 -> {
                val notification = argument as SiteNotificationRecord
                ActionBinder(viewModel).openNotification(notification)
            }
            1 -> {
                val customer = argument as CustomerProfileRecord
                // The tab is selected before the record is opened.
                viewModel.selectTab(Tab.Customers)
                viewModel.openCustomer(customer)
            }
            2 -> {
                val lead = argument as LeadRecord
                viewModel.selectTab(Tab.Leads)
                viewModel.openLead(lead)
            }
            3 -> {
                val result = argument as ActivityResult
                // A cancelled or failed scan is ignored; on success the extra may still be
                // missing, so null can reach onQrCodeScanned.
                if (result.resultCode == Activity.RESULT_OK) {
                    viewModel.onQrCodeScanned(result.data?.getStringExtra("qr_scan_result"))
                    return
                }
                return
            }
            else -> handleNavItemSelected(argument as NavItem)
        }
    }

    private fun handleNavItemSelected(item: NavItem) {
        if (item is TabItem) {
            viewModel.selectTab(item.tab)
            return
        }
        // Only TabItem and FeatureItem are handled; any other NavItem throws here.
        if (item !is FeatureItem) throw NoWhenBranchMatchedException()
        val selectedFeature = item.feature
        val taskEntry = viewModel
        val actionContext = taskEntry.actionContext as ActionContext
        val actionBinder = taskEntry.accountActions
        val accountBinder = AccountBinder(actionContext)
        val actionContext2 = actionBinder.context
        val stateEntry = actionContext
        val selectedProject = stateEntry.state.value.selectedProject
        // No feature can start without a project: the user gets a warning and both the selected
        // feature and the state are left unchanged.
        if (selectedProject == null) {
            stateEntry.viewModel.showMessage(stateEntry.resources().noProjectMessage(), MessageLevel.Warning)
            return
        }
        val projectId = selectedProject.id
        // The selected feature is written to state before the loader is launched, so Growth insight
        // and Auto follow-up are marked selected even though nothing is launched for them.
        stateEntry.stateFlow.update { it.withSelectedFeature(selectedFeature) }
        when (selectedFeature) {
            // Content drafts and deal forecasts share StudioLoader, and the opportunity radar and
            // the monthly reports share OpportunityLoader; only the kind tells the paired features apart.
            BusinessFeature.ContentDraft -> actionContext2.scope.launch { StudioLoader(0, actionBinder, projectId).load() }
            BusinessFeature.DealForecast -> actionContext2.scope.launch { StudioLoader(1, actionBinder, projectId).load() }
            BusinessFeature.OpportunityRadar -> actionContext2.scope.launch { OpportunityLoader(0, actionBinder, projectId).load() }
            BusinessFeature.MonthlyReport -> actionContext2.scope.launch { OpportunityLoader(1, actionBinder, projectId).load() }
            BusinessFeature.BidAnalysis -> actionContext2.scope.launch(block = ActionCoroutine(8, null, null, null, actionContext2, projectId))
            BusinessFeature.CustomerSentiment -> actionContext2.scope.launch { CustomerOpinionLoader(actionBinder, projectId).load() }
            // The smart assistant and the customer channel load through the account binder, not
            // through the action binder used by the features above.
            BusinessFeature.SmartAssistant -> accountBinder.context.scope.launch(block = SuspendService(accountBinder, null, 12))
            BusinessFeature.CustomerChannel -> accountBinder.context.scope.launch(block = MultiActionCoroutine(accountBinder, projectId, null, 13))
            BusinessFeature.GrowthInsight,
            BusinessFeature.AutoFollowUp,
            -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
