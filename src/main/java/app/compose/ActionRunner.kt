/*
 * Packs many small parameterless callbacks into one function object: the integer index picks a
 * branch of invoke, and three untyped slots carry whatever that branch needs, cast back on each
 * call. Most branches clear a dialog or flag and then hand a value to a callback or pass a task to
 * cc.x_2.q. Other branches drain pointer requests, swap composer state, rebuild a list of items or
 * update an atomic counter. The four constructors differ in slot order, and two of them fix the
 * index. The slots are vals set only by a constructor, so invoke can run any number of times on
 * the same data.
 */
package app.compose

import android.content.Context
import android.content.Intent
import callbacks.AttemptCallbacks
import com.ralmelor.waic.android.R
import com.ralmelor.waic.android.ui.scan.QrScanActivity
import app.motion.l3_2
import h2.t5_2
import h2.u4_2
import h2.v4_2
import jobs.StateTask
import model.ScanRecord
import model.Voucher
import state.ScreenModel
import state.UiState
import tasks.DismissTask
import text.TextProvider
import util.StateUtils
import java.util.NoSuchElementException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume

/**
 * Returns Unit from most branches and true from branch 8. Branches 12, 13, 14 and 16 return what
 * their helper builds, and branch 11 never returns normally.
 */
class ActionRunner : () -> Any? {
    /**
     * Selects the branch in invoke; any value outside 0 to 17 falls through to the last branch,
     * which the three-slot constructor targets with 18.
     */
    val index: Int
    /**
     * The slots are untyped and each branch casts them to its own types, so a mismatched index and
     * slot set fails with ClassCastException when invoked, not when constructed.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, index: Int) {
        this.index = index
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(): Any? {
        return when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = first as (String) -> Unit
                val showDialog = second as l2.v0_2
                val recent: l2.j2_2 = third as l2.v0_2

                // Hides the dialog before running the action; recent.value must be a String or the
                // cast throws.
                showDialog.value = false
                action(recent.value as String)
                Unit
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action = first as (ScanRecord) -> Unit
                val record = third as ScanRecord
                val selectedRecord = second as l2.v0_2

                // Clears the selection first, then passes the record held in the third slot rather
                // than the selection's value.
                selectedRecord.value = null
                action(record)
                Unit
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val action = first as (Voucher) -> Unit
                val voucher = third as Voucher
                val qrEnlargedId = second as l2.v0_2

                qrEnlargedId.value = false
                action(voucher)
                Unit
            }

            3 -> {
                val scope = first as cc.u_2
                val showDialog = second as l2.v0_2
                val onDismissRequest = third as c1.c_2

                // Only the flag is cleared here; onDismissRequest is reached through the
                // DismissTask handed to cc.x_2.q with the scope.
                showDialog.value = false
                cc.x_2.q(
                    scope,
                    null,
                    DismissTask(onDismissRequest, null, 3),
                    3
                )
                Unit
            }

            4 -> {
                val node = first as g1.i_2
                val pass = second as l3_2
                val pointerEvent = third as g1.d_2

                // requests.a is read again on each pass because removal works on the same vector;
                // a request whose bounds are null counts as satisfied and is removed and resumed.
                val requests = node.k0
                // Drain queued requests from the end, stopping at the first one whose bounds fail the check.
                while (true) {
                    val queue = requests.a
                    var size = queue.T
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Peeks at the last element without removing it; it is removed below only when
                    // the check does not stop the loop.
                    size--
                    val bounds = (queue.R[size] as g1.g_2).a.invoke() as i3.c_2?
                    if (bounds != null && !g1.i_2.S0(node, bounds, 0L, 0L, 3)) {
                        break
                    }
                    // Removes that same last element and resumes it with Unit.
                    val current = requests.a
                    (current.l(current.T - 1) as g1.g_2).b.resume(Unit)
                }

                // The node's own flag l0 is cleared only when j0 yields non-null bounds that pass
                // the same S0 check with zero offsets.
                if (node.l0) {
                    val bounds = node.j0.invoke() as i3.c_2?
                    if (bounds != null && g1.i_2.S0(node, bounds, 0L, 0L, 3)) {
                        node.l0 = false
                    }
                }

                // The result of Q0 for this pointer event is stored into the pass only after the
                // queue has been processed.
                pass.e = g1.i_2.Q0(node, pointerEvent, 0L)
                Unit
            }

            5 -> {
                val context = first as UiState
                val navigation = second as AttemptCallbacks
                val remaining = third as l2.c1_2

                // An unlocked state calls onUnlocked and leaves the attempt counter untouched.
                if (context.isUnlocked) {
                    navigation.onUnlocked()
                } else {
                    // Counts one more failed attempt, then takes attempts left as 15 minus the
                    // count. At 12 failures value is 3 and onAttemptsLeft(3) fires, at 15 or more
                    // onLockedOut fires, and at 9 (value 6) no callback fires.
                    remaining.h(remaining.g() + 1)
                    val value = 15 - remaining.g()
                    if (value <= 0) {
                        navigation.onLockedOut()
                    } else if (value <= 5) {
                        navigation.onAttemptsLeft(value)
                    }
                }
                Unit
            }

            6 -> {
                val context = first as UiState
                val nextId = second as l2.v0_2
                val showDialog = third as l2.v0_2

                // The next id is one past the highest entry number, or 1 when entries is empty;
                // entries numbered 2 and 7 give "8".
                val nextId2 = context.entries.maxOfOrNull { it.number }?.plus(1) ?: 1
                nextId.value = nextId2.toString()
                showDialog.value = true
                Unit
            }

            7 -> {
                val view = first as ScreenModel
                val error = third as TextProvider
                val isVisible = second as l2.v0_2

                // The visibility flag is cleared before the canceled message is shown.
                isVisible.value = false
                view.showMessage(
                    error.strings.getString(
                        arrayOf(),
                        R.string.waic_biometric_setup_canceled
                    )
                )
                Unit
            }

            8 -> {
                val uiState = first as u4_2
                val coroutineScope = second as cc.u_2
                val scaffoldState = third as u4_2

                // Only when d.d(Expanded) is true is an h2.l2_2 built on scaffoldState handed to
                // cc.x_2.q; the branch returns true either way.
                if (uiState.d.d(v4_2.Expanded) as Boolean) {
                    cc.x_2.q(
                        coroutineScope,
                        null,
                        h2.l2_2(
                            scaffoldState,
                            null,
                            6
                        ),
                        3
                    )
                }

                true
            }

            9 -> {
                val value = first as String
                @Suppress("UNCHECKED_CAST")
                val navigate = third as () -> Unit
                val showSuccessDialog = second as l2.v0_2

                // The success flag is set on every call; navigate runs only when zb.h_2.C(value)
                // is false.
                showSuccessDialog.value = true

                if (!zb.h_2.C(value)) {
                    navigate.invoke()
                }
                Unit
            }

            10 -> {
                val uiState = first as t5_2
                val coroutineScope = third as cc.u_2
                val shouldScan = second as l2.v0_2

                // shouldScan is cleared only after a StateTask is handed off; when uiState.b() is
                // false nothing changes.
                if (uiState.b()) {
                    cc.x_2.q(
                        coroutineScope,
                        null,
                        StateTask(uiState, null, 3),
                        3
                    )
                    shouldScan.value = false
                }
                Unit
            }

            11 -> {
                val fragment = first as l2.f0_2
                val state = second as p2.a_2
                val compositionContext = third as o2.g_2

                val changes = fragment.M
                val previousState = changes.b
                // Always ends by throwing; the finally blocks restore the saved composer state.
                try {
                    changes.b = state
                    val previousContext = fragment.G
                    val savedIndices = fragment.o
                    val savedTable = fragment.v
                    // o and v stay null while the inner blocks run and are put back by the middle
                    // finally together with G.
                    fragment.o = null
                    fragment.v = null
                    try {
                        fragment.G = compositionContext
                        val previousFlag = changes.e
                        try {
                            changes.e = false
                            throw NullPointerException()
                        } finally {
                            changes.e = previousFlag
                        }
                    } finally {
                        fragment.G = previousContext
                        fragment.o = savedIndices
                        fragment.v = savedTable
                    }
                } finally {
                    changes.b = previousState
                }
            }

            12 -> {
                val messages = first as l2.w_2
                val channelDataGroup = second as m1.v_2
                val voucher = third as m1.c_2

                // The message value and the value nested in channelDataGroup.e.d are combined into
                // a3.c0_2, which m1.j receives with the group and voucher; m1.j's result is
                // returned.
                val value = messages.value as m1.i_2
                val itemContent2 = a3.c0_2(
                    (channelDataGroup.e.d as n1.h0_2).value as wb.d_2,
                    value
                )
                m1.j(
                    channelDataGroup,
                    value,
                    voucher,
                    itemContent2
                )
            }

            13 -> {
                val fragment = first as p1.h_2
                val rect = second as c4.k1_2
                val local = third as c4.i0_2

                val bounds = p1.h_2.Q0(fragment, rect, local)
                // A null result from Q0 makes the branch return null without touching the
                // requester.
                if (bounds != null) {
                    val requester = fragment.f0
                    // Reports the message through j1.b_2.c when requester.m0 equals g1.j.a.
                    if (a5.l_2.a(requester.m0, g1.j.a)) {
                        j1.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits negates the packed offset.
                    bounds.i(requester.U0(bounds, requester.R0(), 0L) xor -0x7fffffff80000000L)
                } else {
                    null
                }
            }

            14 -> {
                val visibleItems = first as o2.b_2?
                val currentState = second as o2.k_2
                val containerInfo = third as p2.k0_2

                // When visibleItems is present, currentState.a receives c(visibleItems) minus t; a
                // null value skips that update.
                visibleItems?.let {
                    currentState.a(currentState.c(it) - currentState.t)
                }
                val pinnedItems = j8.g1_2.a(currentState, null, currentState.t, null)
                val floatingItem = eb.m_2.D(pinnedItems) as b3.c_2?
                val pinnedKey: Int? = floatingItem?.c

                var itemContent =
                    containerInfo.e(pinnedKey)

                // With a pinned key and non-empty content, the header taken from the content is
                // rebuilt with its fields a and b plus pinnedKey, then joined to the remaining
                // items through eb.m_2.F.
                if (pinnedKey != null && !itemContent.isEmpty()) {
                    val header = eb.m_2.v(itemContent) as b3.c_2
                    val remaining = eb.m_2.u(itemContent)

                    val pinnedHeaderOffset =
                        b3.c_2(header.a, header.b, pinnedKey)

                    itemContent = eb.m_2.F(eb.n_2.g(pinnedHeaderOffset), remaining)
                }

                // The result joins pinnedItems ahead of itemContent and wraps the list with
                // containerInfo.m() in b3.a_2.
                val preZipContentPadding =
                    eb.m_2.F(pinnedItems, itemContent)
                b3.a_2(preZipContentPadding, containerInfo.m())
            }

            15 -> {
                val running = first as w2.b_2
                val job = second as ad.m_2
                val didEmit = third as kotlin.jvm.internal.b0_2

                // running.a() is called before the counter update.
                running.a()

                val atomicRef: AtomicInteger = job.T as w2.a_2
                val mask = didEmit.R

                // Decrement only while the 4-bit tag at bit 27 matches.
                do {
                    // With mask 2 and current equal to (2 shl 27) + 5, the new value is (2 shl 27)
                    // + 4. With any other tag the same value is written back, which ends the loop
                    // unless another thread changed it meanwhile.
                    val current = atomicRef.get()
                } while (!atomicRef.compareAndSet(
                        current,
                        if (((current ushr 27) and 0xf) == mask) current - 1 else current
                    )
                )
                Unit
            }

            16 -> {
                val contextReceiver = first as tc.f_2
                val array = second as tc.m_2
                val fragment = third as tc.a_2

                // Throws NullPointerException when contextReceiver.b is null; otherwise it returns
                // the listener's result for fragment.h.d and array.a().
                val onActivityResultListener = contextReceiver.b!!
                val coroutineContext = array.a()

                onActivityResultListener.a(fragment.h.d, coroutineContext)
            }

            17 -> {
                val eventSink = first as d.k_2
                val show = second as l2.v0_2
                val context = third as Context

                // The flag is cleared before eventSink.a receives an Intent for QrScanActivity
                // built from context.
                show.value = false
                eventSink.a(Intent(context, QrScanActivity::class.java))
                Unit
            }

            else -> {
                val showDialog = first as l2.v0_2
                val usernameState = second as l2.v0_2
                val fragment: l2.j2_2 = third as l2.v0_2

                // Reached with index 18 from the three-slot constructor, or with any other
                // unmatched index. usernameState is set to false, then showDialog is assigned the
                // currentInput of the UiState held in third.
                usernameState.value = false
                StateUtils.assign(showDialog, (fragment.value as UiState).currentInput)
                Unit
            }
        }
    }

    /**
     * Takes third before second, so callers must pass the arguments in that order; second must be
     * an l2.v0_2.
     */
    constructor(first: Any?, third: Any?, second: l2.v0_2, index: Int) {
        this.index = index
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * Fixes index 11; marker is not kept.
     */
    constructor(fragment: l2.f0_2, state: p2.a_2, compositionContext: o2.g_2, marker: l2.q0_2) {
        this.index = 11
        this.first = fragment
        this.second = state
        this.third = compositionContext
    }

    /**
     * Fixes index 18, which selects the last branch; all three slots must be l2.v0_2 values.
     */
    constructor(second: l2.v0_2, third: l2.v0_2, first: l2.v0_2) {
        this.index = 18
        this.second = second
        this.third = third
        this.first = first
    }
}
