package app.state

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.account.AccountBinder
import app.account.ActionContext
import app.account.OpportunityLoader
import app.account.StudioLoader
import app.business.FeatureItem
import app.business.NavItem
import app.business.TabItem
import app.model.LeadRecord
import app.model.CustomerProfileRecord
import app.model.SiteNotificationRecord
import scope.ClosableCoroutineScope
import app.support.withSelectedFeature
import app.ui.coroutines.SuspendService
import app.waic.ui.MultiActionCoroutine
import app.workspace.actions.ActionCoroutine
import app.workspace.actions.PinLoginAction
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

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
                viewModel.notificationHandler.onNotificationSelected(notification)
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
        val taskEntry = viewModel.taskEntry
        val actionContext = taskEntry.actionContext as ActionContext
        val actionBinder = actionContext.binder
        val accountBinder = actionBinder.account as AccountBinder
        val actionContext2 = actionBinder.actionContext
        val stateEntry = actionContext.taskEntry
        val selectedProject = (stateEntry.stateStore.value as WorkspaceUiState).selectedProject
        // No feature can start without a project: the user gets a warning and both the selected
        // feature and the state are left unchanged.
        if (selectedProject == null) {
            stateEntry.viewModel.postMessage(stateEntry.strings().pleaseSelectProject(), MessageLevel.Warning)
            return
        }
        val projectId = selectedProject.id
        // The selected feature is written to state before the loader is launched, so Assets and
        // Local are marked selected even though nothing is launched for them.
        stateEntry.mutableState.update { it.withSelectedFeature(selectedFeature) }
        when (selectedFeature) {
            // Studio and Visit share StudioLoader, and Opportunities and Catalog share
            // OpportunityLoader; only the final int argument tells the paired features apart.
            Feature.Studio -> (actionContext2.scope as ClosableCoroutineScope).launch(block = StudioLoader(actionBinder, projectId, null, 0))
            Feature.Visit -> (actionContext2.scope as ClosableCoroutineScope).launch(block = StudioLoader(actionBinder, projectId, null, 1))
            Feature.Opportunities -> (actionContext2.scope as ClosableCoroutineScope).launch(block = OpportunityLoader(actionBinder, projectId, null, 0))
            Feature.Catalog -> (actionContext2.scope as ClosableCoroutineScope).launch(block = OpportunityLoader(actionBinder, projectId, null, 1))
            Feature.Experiments -> (actionContext2.scope as ClosableCoroutineScope).launch(block = ActionCoroutine(actionBinder, projectId, null, 8))
            Feature.Matting -> (actionContext2.scope as ClosableCoroutineScope).launch(block = PinLoginAction(actionBinder, projectId, null, 22, false))
            // Toolbox and Export launch on the account host's scope, not on the action context's
            // scope used by the features above.
            Feature.Toolbox -> (accountBinder.host.scope as ClosableCoroutineScope).launch(block = SuspendService(accountBinder, null, 12))
            Feature.Export -> (accountBinder.host.scope as ClosableCoroutineScope).launch(block = MultiActionCoroutine(accountBinder, projectId, null, 13))
            Feature.Assets,
            Feature.Local,
            -> return
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
