/*
 * Routes a no-argument call to one of many UI actions, chosen by a case index fixed at
 * construction, so one callable class can stand for many bound references. invoke() casts the
 * stored receiver to the type the chosen case needs: mostly the workspace view model, but also a
 * focus invalidator, the main activity or a screen host. It then calls one method, updates the
 * shared UI state flow, or launches a coroutine on an action context's scope. Most launching cases
 * first read the current UI state snapshot and check for a project id and any needed customer,
 * radar, report or draft; when one is missing they show a warning through the view model instead
 * of launching. Case 2 delivers pending focus events and resets the invalidator's schedule.
 */
package app.mine

import android.app.Application
import android.content.Context
import android.content.Intent
import app.account.AccountBinder
import app.account.ActionBinder
import app.account.ActionContext
import app.account.ConvertBusinessToCustomerCoroutine
import app.account.ProfileUpdater
import app.account.SessionCoroutine
import app.state.MessageLevel
import app.state.StateOperation
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.state.applyOperation
import app.state.applyUpdate
import app.ui.coroutines.SuspendBlockContinuation
import app.waic.ui.MultiActionCoroutine
import app.workspace.actions.ActionCoroutine
import checks.Preconditions
import com.ralmelor.waic.android.MainActivity
import com.ralmelor.waic.android.R
import focus.FocusEventNode
import focus.FocusInvalidator
import focus.FocusStatus
import functions.Invokable
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import layout.LayoutTreeNode
import layout.NodeUtils
import node.UiNode
import scope.ClosableCoroutineScope
import screen.ScreenHost
import utils.FlowHolder

/**
 * caseIndex decides which branch invoke() runs for the object's whole life. The other parameters
 * go to the superclass in a different order: arity, flags, owner, receiver, name, signature.
 */
class ViewActionReference(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        val caseIndex: Int,
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), Invokable {

    /**
     * Binds a workspace view model with arity 0, flags 0 and case index 1, so invoke() runs the
     * branch that marks an account as being added in the UI state. The name and signature strings
     * are only passed on to the superclass.
     */
    constructor(viewModel: WorkspaceViewModel) : this(
            0,
            viewModel,
            WorkspaceViewModel::class.java,
            "addSavedAccount",
            "addSavedAccount()V",
            0,
            1,
    )

    /**
     * Returns Unit from every branch except case 9, which returns whatever the screen host's
     * dispatch returns. A receiver of the wrong type fails with ClassCastException at the branch's
     * cast.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // Launches the session coroutine on the handler context's scope and returns at
                // once, without waiting for it.
                val handler = (this.receiver as WorkspaceViewModel).sessionHandler
                ((handler.context as ActionContext).scope as ClosableCoroutineScope).launch(block = SessionCoroutine(handler, null, 1))
                Unit
            }
            1 -> {
                val hld = (this.receiver as WorkspaceViewModel).accountHandler.context.mutableUiState as MutableStateFlow<WaicUiState>
                // Compare-and-set retry loop: the new state is built from the value just read. If
                // another writer replaced the flow's value in between, compareAndSet fails and the
                // update is recomputed from the fresh value, so no concurrent change is lost.
                while (true) {
                    val old = hld.value
                    // Applies operation 14 first, then sets addingAccount on the result, so the
                    // flag ends up true whatever the operation did to it.
                    val u = applyOperation(old, StateOperation(14)).copy(addingAccount = true)
                    if (hld.compareAndSet(old, u)) break
                }
                Unit
            }
            2 -> {
                // Delivers pending focus events to the scheduled nodes, then clears the schedule.
                val invalidator = this.receiver as FocusInvalidator
                val focusTargets = invalidator.focusTargets
                val eventNodes = invalidator.eventNodes
                val owner = invalidator.owner
                // Chooses between two delivery modes. With no active focus target, each occupied
                // entry in the event-node set is told it is inactive. With an attached target,
                // nodes on its ancestor path get a real status first.
                val activeTarget = owner.activeFocusTarget()
                if (activeTarget == null) {
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    // Each metadata Long packs eight one-byte slot markers, and a byte below 128
                    // marks an occupied slot whose element sits at index group*8 + byte; for
                    // example, group 2, byte 3 is elements[19]. The loop runs i from 0 to
                    // lastIndex, so the final metadata word is never read as a group.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Only groups that contain at least one occupied slot.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Full groups scan 8 bytes, but the last group scans 7. When i <
                                // lastIndex, i - lastIndex is negative, its inverse is
                                // non-negative and ushr 31 gives 0. At i == lastIndex, the inverse
                                // of 0 is -1 and ushr 31 gives 1.
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    // Moves the next slot's byte into the low 8 bits for the check
                                    // above.
                                    slot = slot shr 8
                                }
                                // Only the last group gives a count below 8, so this ends the scan
                                // after it; an empty last group is ended by the index check below
                                // instead.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else if (activeTarget.isAttached) {
                    // The target is refreshed only if it was itself scheduled. focusState is read
                    // after that, so it reflects the refreshed state.
                    if (focusTargets.contains(activeTarget)) {
                        activeTarget.invalidateFocus()
                    }
                    val focusState = activeTarget.focusState()
                    // The ancestor walk requires the target's node to be attached; otherwise
                    // throwIllegalState is called with this message.
                    if (!activeTarget.node.isAttached) {
                        Preconditions.throwIllegalState("visitAncestors called on an unattached node")
                    }
                    // The walk starts at the target's own node inside its layout node and climbs
                    // parent links. It then continues from the tail node of each ancestor layout
                    // node.
                    var node: UiNode? = activeTarget.node
                    var layoutNode: LayoutTreeNode? = NodeUtils.requireLayoutNode(activeTarget)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // Skips a layout node's whole chain unless its head's aggregate kind set
                        // has a bit of 0x1400 set.
                        if ((layoutNode.nodes.head.aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // Counts the nodes with bit 0x400 passed so far, including
                                        // the target's own node if it carries that bit.
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventNode && eventNodes.contains(node)) {
                                        // Event nodes reached while the count is at most 1 get the
                                        // target's own state; once a second counted node has been
                                        // passed, higher ones get ActiveParent. For example,
                                        // counts 1 then 2 give focusState, then ActiveParent.
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(focusState)
                                        } else {
                                            node.onFocusEvent(FocusStatus.ActiveParent)
                                        }
                                        // Removed so the Inactive sweep below does not notify this
                                        // node a second time.
                                        eventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        layoutNode = layoutNode.parent()
                        node = layoutNode?.nodes?.tail
                    }
                    // Any event node not met on the ancestor path is still in the set and is told
                    // it is inactive.
                    val elements = eventNodes.elements
                    val metadata = eventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Only groups that contain at least one occupied slot.
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        (elements[(i shl 3) + j] as FocusEventNode).onFocusEvent(FocusStatus.Inactive)
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                }
                // Checked after delivery, so the events above have already gone out before focus
                // is cleared.
                if (owner.activeFocusTarget() == null || owner.rootFocusTarget.focusState() == FocusStatus.Inactive) {
                    owner.clearFocus()
                }
                // Both sets and the flag are reset on every path. This includes an active but
                // unattached target, for which no events were delivered.
                focusTargets.clear()
                eventNodes.clear()
                invalidator.scheduled = false
                Unit
            }
            // Cases 3 to 6 forward directly to one view model method each.
            3 -> { (this.receiver as WorkspaceViewModel).switchSavedAccount(); Unit }
            4 -> { (this.receiver as WorkspaceViewModel).showLogoutConfirm(); Unit }
            5 -> { (this.receiver as WorkspaceViewModel).confirmLogout(); Unit }
            6 -> { (this.receiver as WorkspaceViewModel).closeDialog(); Unit }
            7 -> {
                // Launches with the refresh handler and index 10 and does not wait for the result.
                val handler = (this.receiver as WorkspaceViewModel).refreshHandler
                ((handler.context as ActionContext).scope as ClosableCoroutineScope).launch(block = SuspendBlockContinuation(handler, null, 10))
                Unit
            }
            // Needs a MainActivity receiver rather than a view model, and finishes that activity.
            8 -> {
                (this.receiver as MainActivity).finish()
                Unit
            }
            // The only branch whose value is not Unit.
            9 -> (this.receiver as ScreenHost).dispatch()
            // Same call as case 6.
            10 -> { (this.receiver as WorkspaceViewModel).closeDialog(); Unit }
            11 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.attachmentActions as ActionBinder
                val mineAct = bus.context
                val hld = mineAct.uiState as FlowHolder
                val model = mineAct.viewModel as WorkspaceViewModel
                val ui = hld.state.value as WaicUiState
                val strings = mineAct.strings()
                val resources = strings.resources
                // Checks run in order: project present, project id present, customer id
                // resolvable, at least one attachment selected. The first failure shows its
                // warning and nothing is launched.
                val project = ui.currentProject
                val business = ui.business
                if (project != null) {
                    val pid = project.id
                    if (pid != null) {
                        var cid = business.attachmentCustomerId
                        // Falls back from the stored attachment customer to the selected customer,
                        // then to the first customer, then to an empty string. For example, a
                        // blank stored id, no selection and customers [a, b] give a's id.
                        if (cid.isBlank()) {
                            val records = ui.records
                            cid = records.selectedCustomer?.id ?: records.customers.firstOrNull()?.id ?: ""
                        }
                        if (cid.isBlank()) {
                            model.showMessage(resources.getString(arrayOf(), R.string.waic_select_customer), MessageLevel.Warning)
                        } else if (business.selectedAttachments.isEmpty()) {
                            model.showMessage(resources.getString(arrayOf(), R.string.waic_select_customer_attachment), MessageLevel.Warning)
                        } else {
                            (mineAct.scope as ClosableCoroutineScope).launch(block = ActionCoroutine(bus, pid, cid, ui, strings, null, 5))
                        }
                    } else {
                        // A missing id and a missing project show the same message.
                        model.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                    }
                } else {
                    model.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            12 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.reportActions as AccountBinder
                val mineAct = bus.context
                val strings = mineAct.strings()
                val ui = (mineAct.uiState as FlowHolder).state.value as WaicUiState
                val pid = ui.currentProject?.id
                if (pid != null) {
                    // YearMonth.now() uses the system clock in the default time zone. toString
                    // gives the ISO year-month form: a four-digit year, a dash and a two-digit
                    // month.
                    val today = YearMonth.now().toString()
                    (mineAct.scope as ClosableCoroutineScope).launch(block = androidx.lifecycle.j0_2(bus, pid, today, strings, null, 21))
                } else {
                    (mineAct.viewModel as WorkspaceViewModel).showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            13 -> {
                val act = ((this.receiver as WorkspaceViewModel).container.reportActions as AccountBinder).context
                val report = ((act.uiState as FlowHolder).state.value as WaicUiState).business.monthlyReport
                // Nothing is written when no monthly report is loaded.
                if (report != null) {
                    val hld = act.mutableUiState as MutableStateFlow<WaicUiState>
                    // Same compare-and-set retry as case 1, so a concurrent state change is not
                    // overwritten.
                    while (true) {
                        val old = hld.value
                        val u = applyUpdate(old, ProfileUpdater(report, 2))
                        if (hld.compareAndSet(old, u)) break
                    }
                }
                Unit
            }
            14 -> {
                val act = ((this.receiver as WorkspaceViewModel).container.reportActions as AccountBinder).context
                val report = ((act.uiState as FlowHolder).state.value as WaicUiState).business.monthlyReport
                val hld = act.mutableUiState as MutableStateFlow<WaicUiState>
                while (true) {
                    val old = hld.value
                    // Unlike case 13, this runs whether or not the report is null, and passes
                    // updater index 1.
                    val u = applyUpdate(old, ProfileUpdater(report, 1))
                    if (hld.compareAndSet(old, u)) break
                }
                Unit
            }
            15 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.reportActions as AccountBinder
                val mineAct = bus.context
                val ui = (mineAct.uiState as FlowHolder).state.value as WaicUiState
                val strings = mineAct.strings()
                val project = ui.currentProject
                if (project != null) {
                    val pid = project.id
                    if (pid != null) {
                        val report = ui.business.monthlyReport
                        // With a project id but no report, nothing is launched and no message is
                        // shown.
                        if (report != null) {
                            (mineAct.scope as ClosableCoroutineScope).launch(block = ActionCoroutine(bus, pid, report, ui, strings, null, 7))
                        }
                    } else {
                        (mineAct.viewModel as WorkspaceViewModel).showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                    }
                } else {
                    (mineAct.viewModel as WorkspaceViewModel).showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            16 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.draftActions as AccountBinder
                val mineAct = bus.context
                val ui = (mineAct.uiState as FlowHolder).state.value as WaicUiState
                val strings = mineAct.strings()
                val pid = ui.currentProject?.id
                // Only the project id is checked; the current UI snapshot and strings are passed
                // along with it.
                if (pid != null) {
                    (mineAct.scope as ClosableCoroutineScope).launch(block = androidx.lifecycle.j0_2(bus, pid, ui, strings, null, 13))
                } else {
                    (mineAct.viewModel as WorkspaceViewModel).showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            17 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.draftActions as AccountBinder
                val mineAct = bus.context
                val ui = (mineAct.uiState as FlowHolder).state.value as WaicUiState
                val draft = ui.business.contentDraft
                // With no content draft, nothing is launched and no message is shown.
                if (draft != null) {
                    val strings = mineAct.strings()
                    (mineAct.scope as ClosableCoroutineScope).launch(block = androidx.lifecycle.j0_2(bus, draft, ui, strings, null, 14))
                }
                Unit
            }
            // Cases 18 and 19 only set the draft binder's enabled flag, true here and false in the
            // next case.
            18 -> {
                ((this.receiver as WorkspaceViewModel).container.draftActions as AccountBinder).setEnabled(true)
                Unit
            }
            19 -> {
                ((this.receiver as WorkspaceViewModel).container.draftActions as AccountBinder).setEnabled(false)
                Unit
            }
            20 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.customerActions as AccountBinder
                val mineAct = bus.context
                val hld = mineAct.uiState as FlowHolder
                val model = mineAct.viewModel as WorkspaceViewModel
                val ui = hld.state.value as WaicUiState
                val strings = mineAct.strings()
                val project = ui.currentProject
                if (project != null) {
                    val pid = project.id
                    if (pid != null) {
                        var cid = ui.business.detailCustomerId
                        // Same fallback chain as case 11, but starting from the detail customer
                        // id; there is no attachment check here.
                        if (cid.isBlank()) {
                            val records = ui.records
                            cid = records.selectedCustomer?.id ?: records.customers.firstOrNull()?.id ?: ""
                        }
                        if (cid.isBlank()) {
                            model.showMessage(strings.resources.getString(arrayOf(), R.string.waic_select_customer), MessageLevel.Warning)
                        } else {
                            (mineAct.scope as ClosableCoroutineScope).launch(block = androidx.lifecycle.j0_2(bus, pid, cid, strings, null, 17))
                        }
                    } else {
                        model.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                    }
                } else {
                    model.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            21 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.wechatActions as ActionBinder
                val mineAct = bus.context
                val strings = mineAct.strings()
                val pid = ((mineAct.uiState as FlowHolder).state.value as WaicUiState).currentProject?.id
                if (pid != null) {
                    (mineAct.scope as ClosableCoroutineScope).launch(block = MultiActionCoroutine(bus, pid, null, 14))
                } else {
                    (mineAct.viewModel as WorkspaceViewModel).showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            22 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.wechatActions as ActionBinder
                val mineAct = bus.context
                val hld = mineAct.uiState as FlowHolder
                // A missing ticket or project becomes an empty string, so the single blank check
                // below covers null and blank alike. In that case nothing happens and no message
                // is shown.
                val ticketId = (hld.state.value as WaicUiState).business.wechatTicket?.id ?: ""
                val pid = (hld.state.value as WaicUiState).currentProject?.id ?: ""
                if (!ticketId.isBlank() && !pid.isBlank()) {
                    (mineAct.scope as ClosableCoroutineScope).launch(block = ActionCoroutine(bus, ticketId, pid, null, 12))
                }
                Unit
            }
            23 -> {
                val mineAct = ((this.receiver as WorkspaceViewModel).container.wechatActions as ActionBinder).context
                val app: Context = mineAct.application as Application
                val model = mineAct.viewModel as WorkspaceViewModel
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launchable activity. That case leads to the not-installed warning.
                val launchIntent = app.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                if (launchIntent == null) {
                    model.showMessage(
                            mineAct.strings().resources.getString(arrayOf(), R.string.waic_wechat_not_installed_scan_with_device),
                            MessageLevel.Warning,
                    )
                } else {
                    val result = runCatching {
                        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from
                        // the application context, not from an activity.
                        app.startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                    // runCatching catches any exception from startActivity, which is then shown as
                    // a warning rather than crashing.
                    if (result.exceptionOrNull() != null) {
                        model.showMessage(
                                mineAct.strings().resources.getString(arrayOf(), R.string.waic_open_wechat_failed_scan_qr),
                                MessageLevel.Warning,
                        )
                    }
                }
                Unit
            }
            24 -> {
                // Launches with index 13 without any state checks.
                val bus = (this.receiver as WorkspaceViewModel).container.wechatActions as ActionBinder
                (bus.context.scope as ClosableCoroutineScope).launch(block = SuspendBlockContinuation(bus, null, 13))
                Unit
            }
            25 -> {
                val bus = (this.receiver as WorkspaceViewModel).container.radarActions as ActionBinder
                val mineAct = bus.context
                val strings = mineAct.strings()
                val model = mineAct.viewModel as WorkspaceViewModel
                val ui = (mineAct.uiState as FlowHolder).state.value as WaicUiState
                val project = ui.currentProject
                val business = ui.business
                if (project != null) {
                    val pid = project.id
                    if (pid != null) {
                        // Falls back to the first radar's id; if there is none, the user is asked
                        // to create a radar first.
                        var rid = business.radarId
                        if (rid.isBlank()) {
                            rid = business.radars.firstOrNull()?.id ?: ""
                        }
                        if (rid.isBlank()) {
                            model.showMessage(strings.resources.getString(arrayOf(), R.string.waic_create_opportunity_radar_first), MessageLevel.Warning)
                        } else {
                            (mineAct.scope as ClosableCoroutineScope).launch(block = androidx.lifecycle.j0_2(bus, pid, rid, strings, null, 20))
                        }
                    } else {
                        model.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                    }
                } else {
                    model.showMessage(strings.noProjectMessage(), MessageLevel.Warning)
                }
                Unit
            }
            26 -> {
                // Lead actions come straight from the view model rather than from the container.
                val bus = (this.receiver as WorkspaceViewModel).leadActions
                val mineAct = bus.context
                val strings = mineAct.strings()
                val model = mineAct.viewModel as WorkspaceViewModel
                val resources = strings.resources
                val hld = (mineAct.uiState as FlowHolder).state
                val ld = (hld.value as WaicUiState).records.selectedLead
                // With no selected lead, nothing happens and no message is shown.
                if (ld != null) {
                    // The lead's own project id is used first; the current project applies only
                    // when it is blank.
                    var pid = ld.projectId
                    if (pid.isBlank()) {
                        pid = (hld.value as WaicUiState).currentProject?.id ?: ""
                    }
                    // Both ids must be non-blank. For example, a lead with project id "p1" but a
                    // blank id still gets the missing warning.
                    if (!pid.isBlank() && !ld.id.isBlank()) {
                        val convertedId = ld.convertedCustomerId
                        // A non-blank converted customer id blocks a second conversion; null or
                        // blank allows it.
                        if (convertedId != null && !convertedId.isBlank()) {
                            model.showMessage(resources.getString(arrayOf(), R.string.waic_lead_already_converted), MessageLevel.Warning)
                        } else {
                            (mineAct.scope as ClosableCoroutineScope).launch(block = ConvertBusinessToCustomerCoroutine(bus, pid, ld, strings, null))
                        }
                    } else {
                        model.showMessage(resources.getString(arrayOf(), R.string.waic_lead_or_project_missing_cannot_convert), MessageLevel.Warning)
                    }
                }
                Unit
            }
            27 -> {
                val bus = (this.receiver as WorkspaceViewModel).leadActions
                val mineAct = bus.context
                val hld = mineAct.uiState as FlowHolder
                val ch = (hld.state.value as WaicUiState).records.selectedCustomer
                if (ch != null) {
                    // Input is trimmed before the blank check and passed on trimmed. So "  abc "
                    // is sent as "abc", and whitespace-only input launches nothing.
                    val wx = (hld.state.value as WaicUiState).records.wechatInput.trim()
                    if (!wx.isBlank()) {
                        (mineAct.scope as ClosableCoroutineScope).launch(block = androidx.lifecycle.j0_2(bus, ch, wx, null, 25))
                    }
                }
                Unit
            }
            // Case 28 and the final branch only show a fixed message through the view model: a
            // warning here, a success level in the last branch.
            28 -> {
                val mineAct = (this.receiver as WorkspaceViewModel).leadActions.context
                (mineAct.viewModel as WorkspaceViewModel).showMessage(
                        mineAct.strings().resources.getString(arrayOf(), R.string.waic_customer_wechat_missing),
                        MessageLevel.Warning,
                )
                Unit
            }
            else -> {
                // Any index above 28, or a negative one, reaches this branch.
                val mineAct = (this.receiver as WorkspaceViewModel).leadActions.context
                (mineAct.viewModel as WorkspaceViewModel).showMessage(
                        mineAct.strings().resources.getString(arrayOf(), R.string.waic_wechat_copied_hint),
                        MessageLevel.Success,
                )
                Unit
            }
        }
    }
}
