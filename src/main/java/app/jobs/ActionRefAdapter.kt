/*
 * Routes a one-argument callback to one of many workspace actions, chosen by the integer kind
 * fixed at construction. invoke casts the stored receiver and the incoming value to the types that
 * kind expects, so a value of the wrong type fails at call time. Most kinds forward to a
 * WorkspaceViewModel method or to its memberActions, projectActions or callActions. The settings
 * kinds first write a new WaicUiState into the host's uiState, retrying until uiState.h accepts
 * it, and then hand a ProjectStatusLoader or i1.f_2 to x_2.q with the host scope. nameOf and
 * signatureOf supply the name and JVM descriptor the secondary constructor passes up.
 */
package app.jobs

import app.account.ActionContext
import app.account.ProjectStatusLoader
import android.app.Application
import com.ralmelor.waic.android.R
import labels.PaymentLabels
import app.model.KbItem
import app.model.ProjectSummary
import app.model.UserSummary
import scope.ClosableCoroutineScope
import app.settings.Language
import app.state.MessageLevel
import state.PaymentMethod
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import strings.ResourceProvider
import support.StateTransforms
import tasks.ActionTask

/**
 * The primary constructor passes its values to kotlin.jvm.internal.o_2 in a different order from
 * its own parameter list (arity, flags, owner, receiver, name, signature) and keeps only kind as
 * its own property.
 */
final class ActionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), rb.c_2<Any?, Any?> {
    /**
     * Used for WorkspaceViewModel receivers: arity is fixed at 1 to match invoke's single argument
     * and flags at 0. Kind 2, for example, falls to the companion's default branch and gets
     * removeLoginNameHistory with (Ljava/lang/String;)V, which agrees with what branch 2 calls.
     */
    constructor(receiver: WorkspaceViewModel, kind: Int) : this(
        arity = 1,
        receiver = receiver,
        owner = WorkspaceViewModel::class.java,
        name = nameOf(kind),
        signature = signatureOf(kind),
        flags = 0,
        kind = kind
    )

    /**
     * Each branch casts value before anything else runs, so a value of the wrong type fails before
     * any state is written. Only kind 0 accepts a null value, because its cast is to Throwable?.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Forwards a possibly null cause to the receiver's JobNode.handleCause.
            0 -> (receiver as JobNode).handleCause(value as Throwable?)
            // With a true value, kind 1 only calls target.X0(). With a false value, it passes the
            // pending entries on and then resets them.
            1 -> {
                val closeCode = value as Boolean
                val target = receiver as e1.y_2
                val scheduledEntries = target.u0
                if (closeCode) {
                    target.X0()
                } else {
                    // Entries are handed on only when target.h0 is non-null, but the reset steps
                    // at the end of this branch run either way.
                    if (target.h0 != null) {
                        val entries = scheduledEntries.c
                        val values = scheduledEntries.a
                        // values holds one long per group of eight slots, and lastIndex is the
                        // last group scanned. For a size of 4, groups 0 to 2 are scanned; any
                        // array shorter than two skips the scan entirely.
                        val lastIndex = values.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                // The group test below passes over a group with no filled marker
                                // without visiting its bytes. A group that passes the test is
                                // still checked byte by byte.
                                var current = values[index]
                                // Each long holds eight one-byte slot markers; a byte below 0x80 marks a filled slot
                                if (((current.inv() shl 7) and current and -9187201950435737472L) != -9187201950435737472L) {
                                    // limit is 8 for every group but the last, where it is 7. With
                                    // lastIndex 2, index 0 gives (0 - 2).inv() = 1 and 1 ushr 31 =
                                    // 0, while index 2 gives (0).inv() = -1 and -1 ushr 31 = 1.
                                    val limit = 8 - (index - lastIndex).inv().ushr(31)
                                    for (offset in 0 until limit) {
                                        if ((current and 0xffL) < 128L) {
                                            // The slot number is the group index times eight plus
                                            // the offset, so byte 3 of group 1 reads entries[11].
                                            // The lowest byte is tested first because current
                                            // shifts right by 8 after each slot.
                                            val interaction = entries[(index shl 3) + offset] as i1.l_2
                                            // Each filled entry is wrapped in e1.e_2 with last
                                            // argument 0 and handed, together with target.E0(), to
                                            // x_2.q.
                                            x_2.q(target.E0(), null, e1.e_2(target, interaction, null, 0), 3)
                                        }
                                        current = current shr 8
                                    }
                                    // Only the last group has a limit below 8, so the scan ends
                                    // here after it.
                                    if (limit != 8) break
                                }
                                // This also ends the scan when the last group skipped the inner
                                // loop because it had no filled marker.
                                if (index == lastIndex) break
                                index++
                            }
                        }
                        // The separate w0 entry takes the same path with last argument 1, after
                        // all the table entries.
                        val entry = target.w0
                        if (entry != null) {
                            x_2.q(target.E0(), null, e1.e_2(target, entry, null, 1), 3)
                        }
                    }
                    // scheduledEntries.a() and clearing w0 come after the hand-off, so every entry
                    // read above is passed on first. When h0 is null, these two steps still run.
                    scheduledEntries.a()
                    target.w0 = null
                }
            }
            // Kinds 2 and 4 make the same call.
            2 -> (receiver as WorkspaceViewModel).removeLoginNameHistory(value as String)
            // Builds the new state by applying StateTransforms.update to the current state with
            // e1.o0_2(username, 14), then copying.
            3 -> {
                val username = value as String
                val host = (receiver as WorkspaceViewModel).memberActions.host
                val uiState = host.uiState as fc.j0_2<Any?>
                while (true) {
                    val current = uiState.value
                    // In the two trailing masks, the only cleared bit lines up with the argument
                    // position that carries the new value. Here -3 is every bit but bit 1, and
                    // argument 1 after the state is true. The other branches follow the same rule;
                    // for example, -536870913 clears bit 29 for allowed.
                    val transformed = WaicUiState.copyWith(
                        StateTransforms.update(current as WaicUiState, e1.o0_2(username, 14)),
                        null, true, null, false, false, null, null, 0L, null, null, null, null, null, null, null, null,
                        null, null, null, false, false, null, null, null, null, null, null, false, false, false, false,
                        false, false, false, false, null, false, false, null, false, false, 0L, null, null, null, null,
                        -3, 16383
                    )
                    // The loop re-reads uiState.value and rebuilds the copy on each pass, so the
                    // state it writes is always derived from the latest value read. It stops only
                    // when uiState.h(current, transformed) returns true.
                    if (uiState.h(current, transformed)) break
                }
            }
            4 -> (receiver as WorkspaceViewModel).removeLoginNameHistory(value as String)
            // Kinds 5 and 6 make the same call.
            5 -> (receiver as WorkspaceViewModel).selectProject(value as ProjectSummary)
            6 -> (receiver as WorkspaceViewModel).selectProject(value as ProjectSummary)
            7 -> {
                val item = value as KbItem
                val actions = (receiver as WorkspaceViewModel).projectActions
                // Passes !item.enabled and every other field back unchanged, so only the enabled
                // flag flips.
                actions.updateKbItem(item, item.title, item.content, item.category, !item.enabled, item.tags)
            }
            8 -> {
                val item = value as KbItem
                val actions = (receiver as WorkspaceViewModel).projectActions
                val context = actions.primary as ActionContext
                // The task is created only when zb.h_2.C returns false for both the project id and
                // the item id. Otherwise kind 8 does nothing and shows no message.
                if (!zb.h_2.C(item.projectId) && !zb.h_2.C(item.id)) {
                    val strings = context.strings()
                    x_2.q(context.scope as ClosableCoroutineScope, null, ActionTask(actions, item, strings, null, 23), 3)
                }
            }
            9 -> {
                val evidence = value as PaymentMethod
                val host = (receiver as WorkspaceViewModel).memberActions.host
                // The message joins the payment label and the skeleton note with one space, and
                // both are read through the host's current strings.
                val settings = host.strings()
                (host.viewModel as WorkspaceViewModel).showMessage(
                    PaymentLabels.describe(evidence, settings) + " "
                        + settings.resources.getString(arrayOf<Any?>(), R.string.waic_payment_skeleton_note))
            }
            10 -> {
                // Number.toInt accepts any numeric value and truncates toward zero, so 2.7 becomes
                // 2. The result fills the single format argument of the countdown string.
                val remaining = (value as Number).toInt()
                val host = (receiver as WorkspaceViewModel).memberActions.host
                val viewModel = host.viewModel as WorkspaceViewModel
                val settings = host.strings()
                viewModel.showMessage(
                    settings.resources.getString(arrayOf<Any?>(remaining), R.string.waic_developer_mode_countdown))
            }
            // Kinds 11 to 15 and 17 share one shape: write a boolean at one argument position,
            // retry until uiState.h accepts, then pass a ProjectStatusLoader carrying the same
            // boolean and a distinct last number. Kind 11 uses position 29 and loader number 4.
            11 -> {
                val allowed = value as Boolean
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, allowed, false, false, false, false, false, null, false,
                        false, null, false, false, 0L, null, null, null, null, -536870913, 16383
                    )
                } while (!uiState.h(messages, updated))
                // The loader is handed over only after the loop ends, that is, once uiState.h has
                // returned true.
                x_2.q(host.scope as ClosableCoroutineScope, null, ProjectStatusLoader(action, allowed, null, 4), 3)
            }
            // Position 30, mask -1073741825, loader number 5.
            12 -> {
                val usageDiagnostics = value as Boolean
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, false, usageDiagnostics, false, false, false, false, null, false,
                        false, null, false, false, 0L, null, null, null, null, -1073741825, 16383
                    )
                } while (!uiState.h(messages, updated))
                x_2.q(host.scope as ClosableCoroutineScope, null, ProjectStatusLoader(action, usageDiagnostics, null, 5), 3)
            }
            // Position 31, where Int.MAX_VALUE has its only clear bit; loader number 3.
            13 -> {
                val captions = value as Boolean
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, false, false, captions, false, false, false, null, false,
                        false, null, false, false, 0L, null, null, null, null, Int.MAX_VALUE, 16383
                    )
                } while (!uiState.h(messages, updated))
                x_2.q(host.scope as ClosableCoroutineScope, null, ProjectStatusLoader(action, captions, null, 3), 3)
            }
            // Position 33: 16381 is 16383 with bit 1 cleared, on the second mask; loader number 2.
            14 -> {
                val language = value as Boolean
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, false, false, false, false, language, false, null, false,
                        false, null, false, false, 0L, null, null, null, null, -1, 16381
                    )
                } while (!uiState.h(messages, updated))
                x_2.q(host.scope as ClosableCoroutineScope, null, ProjectStatusLoader(action, language, null, 2), 3)
            }
            // Position 32: 16382 clears bit 0 of the second mask; loader number 1.
            15 -> {
                val editing = value as Boolean
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, false, false, false, editing, false, false, null, false,
                        false, null, false, false, 0L, null, null, null, null, -1, 16382
                    )
                } while (!uiState.h(messages, updated))
                x_2.q(host.scope as ClosableCoroutineScope, null, ProjectStatusLoader(action, editing, null, 1), 3)
            }
            // Forwards the flag to setSyncing without writing uiState here.
            16 -> (receiver as WorkspaceViewModel).setSyncing(value as Boolean)
            // Position 34: 16379 clears bit 2; loader number 0.
            17 -> {
                val allowed = value as Boolean
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, false, false, false, false, false, allowed, null, false,
                        false, null, false, false, 0L, null, null, null, null, -1, 16379
                    )
                } while (!uiState.h(messages, updated))
                x_2.q(host.scope as ClosableCoroutineScope, null, ProjectStatusLoader(action, allowed, null, 0), 3)
            }
            // Stores the Language at position 35, where 16375 clears bit 3.
            18 -> {
                val language = value as Language
                val action = (receiver as WorkspaceViewModel).memberActions
                val host = action.host
                val uiState = host.uiState as fc.j0_2<Any?>
                do {
                    val messages = uiState.value
                    val updated = WaicUiState.copyWith(
                        messages as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null,
                        null, null, null, null, null, null, null, null, false, false, null, null, null, null,
                        null, null, false, false, false, false, false, false, false, false, language, false, false,
                        null, false, false, 0L, null, null, null, null, -1, 16375
                    )
                } while (!uiState.h(messages, updated))
                // i1.f_2 carries number 6. The confirmation that follows is built from strings
                // localized for the new language rather than from host.strings(), so it appears in
                // the chosen language, and it is posted at MessageLevel.Success.
                x_2.q(host.scope as ClosableCoroutineScope, null, i1.f_2(action, language, null, 6), 3)
                (host.viewModel as WorkspaceViewModel).postMessage(
                    ResourceProvider.localizedStrings(host.application as Application, language).resources
                        .getString(arrayOf<Any?>(), R.string.waic_language_updated),
                    MessageLevel.Success)
            }
            // Kinds 19 to 24 repeat three calls in the same order: 19 and 22 select the user, 20
            // and 23 update the chat header, and 21 and 24 show the pending private chat.
            19 -> (receiver as WorkspaceViewModel).selectOrganizationUser(
                value as UserSummary)
            20 -> (receiver as WorkspaceViewModel).updateChatHeader(
                value as UserSummary)
            21 -> (receiver as WorkspaceViewModel).showPrivateChatPending(
                value as UserSummary)
            22 -> (receiver as WorkspaceViewModel).selectOrganizationUser(
                value as UserSummary)
            23 -> (receiver as WorkspaceViewModel).updateChatHeader(
                value as UserSummary)
            24 -> (receiver as WorkspaceViewModel).showPrivateChatPending(
                value as UserSummary)
            // Kinds 25 to 27 pass the string straight through.
            25 -> (receiver as WorkspaceViewModel).setSearchQuery(value as String)
            26 -> (receiver as WorkspaceViewModel).setSearchFilter(value as String)
            27 -> (receiver as WorkspaceViewModel).sendMessage(value as String)
            // Writes number at position 23 (-8388609 is every bit but 23) into the uiState reached
            // through callActions.primary, with no task started afterwards.
            28 -> {
                val number = value as String
                val action = (receiver as WorkspaceViewModel).callActions
                val uiState = (action.primary as ActionContext).uiState as fc.j0_2<Any?>
                while (true) {
                    val current = uiState.value
                    val transformed = WaicUiState.copyWith(
                        current as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, null, null, number, null, null, null, false,
                        false, false, false, false, false, false, false, null, false, false, null, false, false, 0L,
                        null, null, null, null, -8388609, 16383
                    )
                    if (uiState.h(current, transformed)) break
                }
            }
            else -> {
                // Every kind above 28, and any negative kind, lands here and writes text at
                // position 24 (-16777217 clears only bit 24).
                val text = value as String
                val action = (receiver as WorkspaceViewModel).callActions
                val uiState = (action.primary as ActionContext).uiState as fc.j0_2<Any?>
                while (true) {
                    val current = uiState.value
                    val transformed = WaicUiState.copyWith(
                        current as WaicUiState, null, false, null, false, false, null, null, 0L, null, null, null, null, null,
                        null, null, null, null, null, null, false, false, null, null, null, text, null, null, false,
                        false, false, false, false, false, false, false, null, false, false, null, false, false, 0L,
                        null, null, null, null, -16777217, 16383
                    )
                    if (uiState.h(current, transformed)) break
                }
            }
        }
        // Every branch falls through to this line, so invoke returns db.f0_2.a for each kind.
        return db.f0_2.a
    }

    /**
     * Private, so it is reached only from this class, through the secondary constructor.
     */
    private companion object {
        /**
         * Kinds 3 to 10 and 12 have their own names; every other kind falls back to
         * removeLoginNameHistory.
         */
        private fun nameOf(kind: Int): String = when (kind) {
            3 -> "switchToSavedAccount"
            4 -> "removeLoginNameHistory"
            5,
            6 -> "selectProject"
            7 -> "toggleKbItem"
            8 -> "deleteKbItem"
            9 -> "startQuotaPayment"
            10 -> "showDeveloperModeCountdown"
            12 -> "updatePrivacyUsageDiagnostics"
            else -> "removeLoginNameHistory"
        }

        private fun signatureOf(kind: Int): String = when (kind) {
            3 -> "switchToSavedAccount(Ljava/lang/String;)V"
            4 -> "removeLoginNameHistory(Ljava/lang/String;)V"
            5,
            6 -> "selectProject(Lcom/ralmelor/waic/android/data/api/ProjectSummary;)V"
            7 -> "toggleKbItem(Lcom/ralmelor/waic/android/data/api/KbItem;)V"
            8 -> "deleteKbItem(Lcom/ralmelor/waic/android/data/api/KbItem;)V"
            9 -> "startQuotaPayment(Lcom/ralmelor/waic/android/ui/state/PaymentMethod;)V"
            10 -> "showDeveloperModeCountdown(I)V"
            12 -> "updatePrivacyUsageDiagnostics(Z)V"
            else -> "removeLoginNameHistory(Ljava/lang/String;)V"
        }
    }
}
