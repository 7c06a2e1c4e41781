/*
 * Runs many small suspending bodies through one SuspendLambda subclass. Each body reads its inputs
 * from three untyped fields and casts them to the types its mode expects, so the constructor used
 * and the mode number must agree. Callers go through invoke. It calls create to build a fresh
 * instance with label 0 and the same captured values, usually with the incoming argument stored as
 * receiver, and then starts that instance with invokeSuspend(Unit). The app-level bodies verify a
 * PIN, reload customer opinions, delete a knowledge item, copy a draft to the clipboard and open a
 * server-sent-event chat stream. The remaining bodies drive flows, channels, interaction sources
 * and scrolling or gesture state.
 */
@file:Suppress("UNCHECKED_CAST")

package app.workspace.actions

import android.content.ClipData
import app.account.ActionContext
import app.account.PinVerifier
import app.compose.MultiActionLambda
import app.core.ActionBinder
import app.dashboard.customer.ListUpdate
import app.data.WorkspaceRepository
import app.model.ChatRequest
import app.model.KbItem
import app.network.ChatEventListener
import app.network.ChatStreamSource
import app.network.CloseHandler
import app.network.HttpClientHolder
import app.state.BusinessUiState
import app.state.ContentDraft
import app.state.MessageLevel
import app.state.WorkspaceViewModel
import app.support.withCustomerOpinions
import app.support.withOpinionResults
import com.ralmelor.waic.android.R
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.sse.EventSources

/**
 * Several suspend lambda bodies merged into one class; [mode] picks the body that
 * [invokeSuspend] runs and [label] holds the resume point of its state machine.
 */
class PinLoginAction : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Starts at 0 for every new instance. A body sets it to the next resume point just before a
     * suspending call, so the resumed result lands in the matching branch. Any value a body does
     * not list ends in the "call to 'resume' before 'invoke'" IllegalStateException.
     */
    var label = 0
    /**
     * Fixed for the life of the instance. Values 0 to 27 each have their own branch in create and
     * invokeSuspend. Any other value falls into the chat-stream branch, which create rebuilds as
     * mode 28.
     */
    val mode: Int
    /**
     * The one input slot that every constructor fills and that is never reassigned.
     */
    val captured: Any?
    var subject: Any? = null
    /**
     * For most modes this holds the argument passed to invoke; for others it holds a constructor
     * input. Modes 0, 15, 16 and 28 set it to null before their last suspending call.
     */
    var receiver: Any? = null

    /**
     * Builds a mode 1 instance. The block must really be a SuspendLambda, or the cast throws
     * ClassCastException. super(2, completion) declares arity two, matching the Function2
     * interface.
     */
    constructor(store: a6.j0_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 1
        captured = store
        subject = block as SuspendLambda
    }

    /**
     * Body for mode 24. At label 0 it asks the view model's PinVerifier to check the PIN held in
     * receiver, and label 1 receives that Boolean after a suspension. A true result lets the
     * ActionBinder proceed. A false result shows the incorrect-PIN text as a Warning and does not
     * proceed.
     */
    private fun resumePinCheck(result: Any?): Any? {
        var outcome = result
        val binder = subject as ActionBinder
        when (label) {
            0 -> {
                throwOnFailure(outcome)
                val verifier = (binder.target as WorkspaceViewModel).pinVerifier as PinVerifier
                val pin = receiver as String
                label = 1
                // label moves to 1 before the call, so a suspended verifyPin resumes into branch 1
                // with its Boolean as result.
                outcome = verifier.verifyPin(pin, this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> throwOnFailure(outcome)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // outcome is either verifyPin's direct return value or the resumed result. Both are the
        // same Boolean, so one check covers both paths.
        if (outcome as Boolean) {
            binder.proceed()
        } else {
            (binder.target as WorkspaceViewModel).messages
                .showMessage(
                    (captured as ActionContext).resources.getString(arrayOf(), R.string.waic_pin_incorrect),
                    MessageLevel.Warning
                )
        }
        return Unit
    }

    /**
     * Body for mode 26. It feeds the flow in receiver to a collector built from the l2.l1_2 scope.
     * With no extra context the flow is collected in place; otherwise withContext runs an i1.f_2
     * block in that context. Labels 1 and 2 only record which branch suspended, and both simply
     * rethrow a failure on resume.
     */
    private fun resumeStateCollection(result: Any?): Any? {
        val scope = captured as l2.l1_2
        val flow = receiver as Flow<Any?>
        val context = subject as CoroutineContext
        when (label) {
            0 -> {
                throwOnFailure(result)
                // Only a context equal to EmptyCoroutineContext avoids the withContext hop. Any
                // non-empty context, even one that adds nothing new, takes the second branch.
                if (context == EmptyCoroutineContext) {
                    val collector = m6.a_2(scope, 0)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    val block = i1.f_2(flow, scope, null, 15)
                    label = 2
                    if (withContext(context, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            1, 2 -> throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    /**
     * Body for mode 27. It reads the requested bounds from a p1.f_2 request built from node,
     * receiver and captured. It finishes at once when the bounds are null or g1.i_2.S0 returns
     * true. Otherwise it queues the request on the responder's queue and suspends on a cc.g_2
     * continuation until something resumes it.
     */
    private fun resumeBringIntoView(result: Any?): Any? {
        val node = subject as p1.h_2
        when (label) {
            // Label 0 falls through to the setup below; label 1 means the queued wait has resumed.
            0 -> {}
            1 -> {
                throwOnFailure(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throwOnFailure(result)
        val responder = node.f0
        val request = p1.f_2(node, receiver as c4.k1_2, captured as c4.i0_2)
        // label moves to 1 before any suspension, so a resume goes straight to the branch that
        // returns Unit.
        label = 1
        val bounds = request.invoke() as i3.c_2?
        var outcome: Any?
        if (bounds != null && !g1.i_2.S0(responder, bounds, 0L, 0L, 3)) {
            // The continuation wraps this coroutine's intercepted form. Its q() result becomes
            // this body's return value.
            val continuation = cc.g_2(1, this.intercepted())
            continuation.r()
            val pending = g1.g_2(request, continuation)
            val queue = responder.k0
            val requests = queue.a
            // The request is invoked a second time. If it now yields null, the continuation is
            // resumed with Unit and nothing is queued.
            val current = request.invoke() as i3.c_2?
            if (current == null) {
                continuation.resumeWith(Result.success(Unit))
            } else {
                // A MultiActionLambda holding the queue and the pending entry is passed to the
                // continuation's t before the entry is queued.
                continuation.t(MultiActionLambda(queue, 18, pending))
                // Scans the queue from its last index down to its first, comparing current against
                // each entry whose bounds are non-null. If current.e(other) equals current, the
                // pending entry goes right after that entry and the scan stops. Example with three
                // entries: at index 2 the result equals neither, at index 1 it equals current, so
                // the entry is inserted at 2.
                val indices = 0 until requests.T
                val first = indices.first
                var index = indices.last
                var inserted = false
                if (first <= index) {
                    while (true) {
                        val other = (requests.R[index] as g1.g_2).a.invoke() as i3.c_2?
                        if (other != null) {
                            // The result of e decides the case. When it equals current, the scan
                            // inserts the entry and stops. When it equals other, the scan moves on
                            // without cancelling anything. Any other value cancels entries, as
                            // handled below.
                            val overlap = current.e(other)
                            if (overlap == current) {
                                requests.a(index + 1, pending)
                                inserted = true
                                break
                            }
                            // Every entry from the end of the queue down to this index is
                            // cancelled with the same CancellationException. The scan then
                            // continues toward index 0.
                            if (overlap != other) {
                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                var later = requests.T - 1
                                if (later >= index) {
                                    while (true) {
                                        (requests.R[later] as g1.g_2).b.j(cause)
                                        if (later == index) {
                                            break
                                        }
                                        later--
                                    }
                                }
                            }
                        }
                        if (index == first) {
                            break
                        }
                        index--
                    }
                }
                // When no entry matched, the pending entry goes to the front at index 0.
                if (!inserted) {
                    requests.a(0, pending)
                }
                // T0(0L) is called only while the responder's n0 flag is false.
                if (!responder.n0) {
                    responder.T0(0L)
                }
            }
            // Any q() result other than COROUTINE_SUSPENDED is normalized to Unit, so callers see
            // either a suspension or completion.
            outcome = continuation.q()
            if (outcome !== COROUTINE_SUSPENDED) {
                outcome = Unit
            }
        } else {
            outcome = Unit
        }
        if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Builds a fresh instance for the same mode, with label 0 and the same captured objects. Most
     * modes store the incoming value as the new receiver. Modes 3, 5, 6, 7, 9, 14, 17, 21, 22, 23,
     * 24, 26 and 27 discard value and copy this instance's receiver or constructor inputs instead.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        when (mode) {
            0 -> {
                // The two-argument-plus-mode constructor sets only captured, so receiver is filled
                // afterwards from value.
                val lambda = PinLoginAction(captured as a6.j0_2, continuation, 0)
                lambda.receiver = value
                return lambda
            }
            1 -> {
                // Goes through the dedicated mode 1 constructor, which re-casts the block to
                // SuspendLambda and stores it in subject.
                val lambda = PinLoginAction(captured as a6.j0_2, (subject as SuspendLambda) as Function2<*, *, *>, continuation)
                lambda.receiver = value
                return lambda
            }
            2 -> {
                val lambda = PinLoginAction(subject as c1.k1_2, captured as l2.v0_2, continuation, 2)
                lambda.receiver = value
                return lambda
            }
            // The ActionContext comes from this instance's receiver, so the value passed to create
            // is ignored here.
            3 -> return PinLoginAction(subject as d4.g1_2, receiver as ActionContext, captured as ContentDraft, continuation, 3)
            4 -> {
                val lambda = PinLoginAction(subject as l2.j2_2, captured as c1.c_2, continuation, 4)
                lambda.receiver = value
                return lambda
            }
            5 -> return PinLoginAction(captured as ec.c_2, continuation, 5)
            6 -> return PinLoginAction(subject as i1.j, receiver as i1.k_2, captured as cc.i0_2?, continuation, 6)
            7 -> return PinLoginAction(subject as i1.j, receiver as i1.i_2, captured as cc.i0_2?, continuation, 7)
            8 -> {
                val lambda = PinLoginAction(subject as g1.n_2, captured as Function2<*, *, *>, continuation, 8)
                lambda.receiver = value
                return lambda
            }
            9 -> return PinLoginAction(subject as g1.n_2, receiver as e1.y0_2, captured as Function2<*, *, *>, continuation, 9)
            10 -> {
                val lambda = PinLoginAction(subject as g1.q0_2, captured as g1.w0_2, continuation, 10)
                lambda.receiver = value
                return lambda
            }
            11 -> {
                val lambda = PinLoginAction(subject as g1.w0_2, captured as g1.w_2, continuation, 11)
                lambda.receiver = value
                return lambda
            }
            12 -> {
                val lambda = PinLoginAction(subject as g1.q0_2, captured as g1.t2_2, continuation, 12)
                lambda.receiver = value
                return lambda
            }
            13 -> {
                val lambda = PinLoginAction(subject as g1.t2_2, captured as Function2<*, *, *>, continuation, 13)
                lambda.receiver = value
                return lambda
            }
            14 -> return PinLoginAction(subject as s1.r0_2, receiver as g1.x1_2, captured as w3.u_2, continuation, 14)
            15 -> {
                // The job constructor sets mode 15 itself, so no mode number is passed.
                val lambda = PinLoginAction(subject as cc.x0_2, (captured as SuspendLambda) as Function2<*, *, *>, continuation)
                lambda.receiver = value
                return lambda
            }
            16 -> {
                val lambda = PinLoginAction(subject as FlowCollector<Any?>, captured as gc.e_2, continuation, 16)
                lambda.receiver = value
                return lambda
            }
            17 -> return PinLoginAction(subject as Function2<*, *, *>, receiver, captured as CoroutineScope, continuation, 17)
            18 -> {
                val lambda = PinLoginAction(subject as Function0<*>, captured as Function2<*, *, *>, continuation, 18)
                lambda.receiver = value
                return lambda
            }
            19 -> {
                val lambda = PinLoginAction(subject as Function3<*, *, *, *>, captured as i2.p_2, continuation, 19)
                lambda.receiver = value
                return lambda
            }
            20 -> {
                val lambda = PinLoginAction(subject as rb.g_2, captured as i2.p_2, continuation, 20)
                lambda.receiver = value
                return lambda
            }
            // The constructor with the Boolean puts its first argument into receiver rather than
            // subject. That is where modes 21 and 22 read their MutableStateFlow and ActionBinder.
            21 -> return PinLoginAction(receiver as MutableStateFlow<Boolean>, captured as h2.t5_2, continuation, 21, false)
            22 -> return PinLoginAction(receiver as ActionBinder, captured as String, continuation, 22, false)
            23 -> return PinLoginAction(subject as ActionBinder, receiver as KbItem, captured as ActionContext, continuation, 23)
            24 -> return PinLoginAction(subject as ActionBinder, receiver as String, captured as ActionContext, continuation, 24)
            25 -> {
                val lambda = PinLoginAction(subject as l2.s1_2, captured as d4.w0_2, continuation, 25)
                lambda.receiver = value
                return lambda
            }
            26 -> return PinLoginAction(subject as CoroutineContext, receiver as Flow<Any?>, captured as l2.l1_2, continuation, 26)
            27 -> return PinLoginAction(subject as p1.h_2, receiver as c4.k1_2, captured as c4.i0_2, continuation, 27)
            else -> {
                // Every mode outside 0 to 27 is rebuilt here as mode 28, the chat-stream body.
                val lambda = PinLoginAction(subject as ChatStreamSource, captured as ChatRequest, continuation, 28)
                lambda.receiver = value
                return lambda
            }
        }
    }

    /**
     * Each call builds a new instance through create, so concurrent or repeated invocations never
     * share label or fields. The new instance then runs immediately with Unit as its first result.
     * The return value is the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Any?): Any? =
        (create(value, completion as Continuation<*>) as PinLoginAction).invokeSuspend(Unit)

    /**
     * Dispatches on mode. Modes 24, 26 and 27 are delegated to the private resume functions above,
     * and every mode outside 0 to 27 runs the chat-stream body.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            // Mode 0 reads the current a6.j0_2 state by running a6.p_2 in the context of store.S.
            // When that state is an a6.d_2, it emits the state's b value to the collector. It then
            // collects a chain of wrapped flows into the same collector. Label 1 follows the read,
            // label 2 the first emit, and label 3 the final collect.
            0 -> {
                val store = captured as a6.j0_2
                val collector: FlowCollector<Any?>
                val current: a6.c1_2
                // Resuming after the first emit: current and collector are restored from the
                // fields saved just before the emit.
                if (label == 2) {
                    current = subject as a6.d_2
                    collector = receiver as FlowCollector<Any?>
                    throwOnFailure(result)
                } else {
                    val read: Any?
                    when (label) {
                        0 -> {
                            throwOnFailure(result)
                            collector = receiver as FlowCollector<Any?>
                            // Kept in receiver so the label 1 branch can recover the collector
                            // after the read resumes.
                            receiver = collector
                            label = 1
                            read = withContext(store.S.coroutineContext, a6.p_2(store, null, 2), this)
                            if (read === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        1 -> {
                            collector = receiver as FlowCollector<Any?>
                            throwOnFailure(result)
                            read = result
                        }
                        3 -> {
                            throwOnFailure(result)
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    current = read as a6.c1_2
                    // Only an a6.d_2 state lets the body continue. a6.s0_2 ends the body with
                    // Unit, and a6.v0_2 rethrows its stored b throwable. a6.d1_2 and a6.u0_2 raise
                    // IllegalStateException, and any other type throws cc.o_2.
                    when (current) {
                        is a6.d_2 -> {}
                        is a6.d1_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        is a6.v0_2 -> throw current.b
                        is a6.s0_2 -> return Unit
                        is a6.u0_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        else -> throw cc.o_2()
                    }
                    // Both values are saved into fields before emit, because only fields survive a
                    // suspension into the label 2 branch.
                    receiver = collector
                    subject = current
                    label = 2
                    if (collector.emit(current.b, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Builds the follow-up flow as nested ActionBinder layers starting from store.X.S.
                // The state already emitted is handed to a6.r_2 at the third layer, and the outer
                // layers are a0.a_2 and an ActionBinder over a6.s_2.
                val updates = store.X.S as fc.j0_2
                val source = ActionBinder(a6.p_2(store, null, 0), 6, updates)
                val filtered = ActionBinder(source, 8, a6.q_2(2, null, 0))
                val started = ActionBinder(filtered, a6.r_2(current, null, 0))
                val mapped = a0.a_2(6, started)
                val flow = ActionBinder(mapped, 5, a6.s_2(store, null))
                // The fields are cleared and label moves to 3, so a resume after the final collect
                // only rethrows a failure.
                receiver = null
                subject = null
                label = 3
                // When the collector is an fc.l0_2, its R throwable is thrown instead of
                // collecting.
                if (collector is fc.l0_2) {
                    throw collector.R
                }
                val collected = flow.collect(collector, this)
                if (collected === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Mode 1 sends an a6.t0_2 message to the store's actor and waits for its
            // CompletableDeferred. The message carries the block, the deferred, a state snapshot
            // and the caller's coroutineContext. Unlike most bodies it returns the awaited value,
            // not Unit.
            1 -> {
                val store = captured as a6.j0_2
                val value: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val ack = CompletableDeferred<Any?>()
                        val state = store.X.D()
                        // An a6.d_2 state is wrapped in a6.u0_2 using its a value. Every other
                        // state goes into the message unchanged.
                        val snapshot = if (state is a6.d_2) a6.u0_2(state.a) else state
                        val message = a6.t0_2((subject as SuspendLambda) as Function2<*, *, *>, ack, snapshot, scope.coroutineContext)
                        val actor = store.b0
                        val sent = (actor.U as ec.c_2).e(message)
                        // The result of e decides the outcome. An ec.h_2 means the channel is
                        // closed, and its cause is thrown, or a ClosedSendChannelException when
                        // the cause is null. An ec.i_2 raises "Check failed.".
                        if (sent is ec.h_2) {
                            val cause = sent.a
                            throw cause ?: ClosedSendChannelException("Channel was closed normally")
                        }
                        if (sent is ec.i_2) {
                            throw IllegalStateException("Check failed.")
                        }
                        // Start the consumer only when the queue was empty.
                        if ((actor.V as a6.a_2).a.getAndIncrement() == 0) {
                            (actor.S as CoroutineScope).launch(block = a6.e_2(actor, null, 4))
                        }
                        // label 1 lets a suspended await resume into the branch that returns the
                        // delivered value.
                        label = 1
                        value = ack.await(this)
                    }
                    1 -> {
                        throwOnFailure(result)
                        value = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return value
            }
            // Mode 2 builds a flow with l2.q_2.C from an a4.l0_2 over the target. It collects that
            // flow through r with a b1.x_2 collector built from the scope, the target and the
            // captured l2.v0_2.
            2 -> {
                val target = subject as c1.k1_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as l2.l1_2
                        val flow = l2.q_2.C(a4.l0_2(2, target))
                        val collector = b1.x_2(scope, target, captured as l2.v0_2, 0)
                        label = 1
                        if (flow.r(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 3 copies the draft's text to the system clipboard under the content-draft clip
            // label from resources. The body has no suspending call, so it always returns Unit on
            // its first run.
            3 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val clipboard = subject as d4.g1_2
                        // ClipData.newPlainText takes the visible label first and the copied text
                        // second.
                        val data = ClipData.newPlainText(
                            (receiver as ActionContext).resources
                                .getString(arrayOf(), R.string.waic_content_draft_clip_label),
                            (captured as ContentDraft).text
                        )
                        label = 1
                        (clipboard as d4.i_2).a.a().setPrimaryClip(data)
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 4 has the same shape as mode 2, but with a d2.n0_2 flow source over the l2.j2_2
            // owner and a d2.p0_2 collector built from the captured c1.c_2 and the scope.
            4 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val owner = subject as l2.j2_2
                        val flow = l2.q_2.C(d2.n0_2(owner, 1))
                        val collector = d2.p0_2(captured as c1.c_2, 0, scope)
                        label = 1
                        if (flow.r(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 5 drains the captured channel with its iterator, handling each element before
            // asking for the next. A normal end calls f(null) on the channel. Any failure calls f
            // with a CancellationException and rethrows.
            5 -> {
                val channel: ec.s_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        channel = captured as ec.c_2
                    }
                    // On resume the channel comes back from subject, where it is saved before
                    // every hasNext wait.
                    1 -> channel = subject as ec.s_2
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val iterator: ec.b_2
                    var hasNext: Any?
                    if (label == 0) {
                        iterator = ec.b_2(channel as ec.c_2)
                        subject = channel
                        receiver = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        iterator = receiver as ec.b_2
                        throwOnFailure(result)
                        hasNext = result
                    }
                    // Each element sets d4.u1_2.b to false before the pending check. Channel,
                    // iterator and label 1 are saved before every hasNext call so the next resume
                    // re-enters this loop.
                    while (hasNext as Boolean) {
                        iterator.c() as Unit
                        d4.u1_2.b.set(false)
                        // Send apply notifications only when the global snapshot has pending changes.
                        val pending = synchronized(a3.p_2.c) {
                            // The state is read and h() is called while the a3.p_2.c lock is held.
                            // A null state counts as nothing pending.
                            val state = a3.p_2.j.h
                            state != null && state.h()
                        }
                        if (pending) {
                            a3.p_2.a()
                        }
                        subject = channel
                        receiver = iterator
                        label = 1
                        hasNext = iterator.b(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // A CancellationException is passed to f as it is. Any other throwable is
                    // wrapped in one with a fixed message and set as its cause.
                    var cause = e as? CancellationException
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(e)
                    }
                    // The channel is cancelled with the wrapper, but the original throwable e is
                    // what propagates.
                    channel.f(cause)
                    throw e
                }
                // Reached only when hasNext returned false, which closes out the channel with a
                // null cause.
                channel.f(null)
                return Unit
            }
            // Mode 6 hands the i1.k_2 interaction to the i1.j source's a function. After a
            // successful return it calls a() on the optional handle. If a throws, the handle is
            // not called.
            6 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val interactions = subject as i1.j
                        val interaction = receiver as i1.k_2
                        label = 1
                        if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handle = captured as cc.i0_2?
                handle?.a()
                return Unit
            }
            // Mode 7 does the same as mode 6 with an i1.i_2 interaction.
            7 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val interactions = subject as i1.j
                        val interaction = receiver as i1.i_2
                        label = 1
                        if (interactions.a(interaction, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val handle = captured as cc.i0_2?
                handle?.a()
                return Unit
            }
            // Mode 8 runs the captured block with the g1.y1_2 scope while the node's d state holds
            // true. Every exit, whether normal completion or a thrown failure in either label,
            // resets it to false.
            8 -> {
                val active = (subject as g1.n_2).d
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as g1.y1_2
                        active.setValue(true)
                        try {
                            val block = captured as Function2<Any?, Continuation<Any?>, Any?>
                            label = 1
                            if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            active.setValue(false)
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            throwOnFailure(result)
                        } catch (e: Throwable) {
                            active.setValue(false)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                active.setValue(false)
                return Unit
            }
            // Mode 9 builds a mode 8 instance with no completion and uses it as the block of an
            // e1.b1_2. It then runs that under coroutineScope with the node's mutex, the node's
            // scope and the received priority, so the active flag wraps the guarded work.
            9 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val node = subject as g1.n_2
                        val mutex = node.c
                        val scope = node.b
                        val priority = receiver as e1.y0_2
                        val block = PinLoginAction(node, captured as Function2<*, *, *>, null, 8)
                        label = 1
                        if (coroutineScope(e1.b1_2(priority, mutex, block, scope, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 10 wraps the i2.o_2 scope and the captured g1.w0_2 in a MultiActionLambda with
            // code 19 and passes it to the node's invoke.
            10 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as i2.o_2
                        val node = subject as g1.q0_2
                        val target = captured as g1.w0_2
                        val action = MultiActionLambda(scope, 19, target)
                        label = 1
                        if (node.invoke(action, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 11 builds a value with a5.q_2.f from 1.0f and the captured a. It reduces that
            // value to one component, c when B0 is Vertical and b otherwise, and passes the
            // component with the scope to the node's E0.
            11 -> {
                val node = subject as g1.w0_2
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val onStopped = node.E0
                        val velocity = a5.q_2.f(1.0f, (captured as g1.w_2).a)
                        val orientation = node.B0
                        val amount = if (orientation == g1.u1_2.Vertical) a5.q_2.c(velocity) else a5.q_2.b(velocity)
                        label = 1
                        if (onStopped.invoke(scope, amount, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 12 mirrors mode 10, using MultiActionLambda code 20 with the g1.r2_2 scope and
            // the captured g1.t2_2.
            12 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as g1.r2_2
                        val node = subject as g1.q0_2
                        val state = captured as g1.t2_2
                        val action = MultiActionLambda(scope, 20, state)
                        label = 1
                        if (node.invoke(action, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 13 stores the received scope into state.k before running the block. The block
            // therefore sees the new k, but the block itself receives state.l.
            13 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as g1.y1_2
                        val state = subject as g1.t2_2
                        state.k = scope
                        val block = captured as Function2<Any?, Continuation<Any?>, Any?>
                        val inner = state.l
                        label = 1
                        if (block.invoke(inner, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 14 builds a new s1.r0_2 from the gesture's V, W and X with this instance as
            // completion, sets its T and U, and runs it directly. When the inner body suspends and
            // later finishes, it resumes this instance at label 1.
            14 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val gesture = subject as s1.r0_2
                        val scope = receiver as g1.x1_2
                        val offset = (captured as w3.u_2).c
                        label = 1
                        val next = s1.r0_2(gesture.V, gesture.W, gesture.X, this)
                        next.T = scope
                        next.U = offset
                        if (next.invokeSuspend(Unit) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 15 first waits on the cc.x0_2 job's h and then runs the captured block with the
            // same scope. Label 1 follows the wait and label 2 the block.
            15 -> {
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        scope = receiver as CoroutineScope
                        val job = subject as cc.x0_2
                        receiver = scope
                        label = 1
                        if (job.h(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = receiver as CoroutineScope
                        throwOnFailure(result)
                    }
                    2 -> {
                        throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = captured as SuspendLambda
                receiver = null
                label = 2
                if ((block as Function2<Any?, Continuation<Any?>, Any?>).invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Mode 16 starts an ec.q_2 producer in the scope with CoroutineStart.ATOMIC. It then
            // passes the collector and the producer to fc.a0_2.h with true.
            16 -> {
                val scope = receiver as CoroutineScope
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val collector = subject as FlowCollector<Any?>
                        val channelFlow = captured as gc.e_2
                        val context = channelFlow.R
                        val capacity = channelFlow.S
                        // Only -3 is remapped, to -2. Every other capacity is used unchanged, so
                        // 64 stays 64 and -3 becomes -2.
                        val produceCapacity = if (capacity == -3) -2 else capacity
                        val overflow = channelFlow.T
                        val start = CoroutineStart.ATOMIC
                        val block = a6.e_2(channelFlow, null, 25)
                        val channel = ec.j.a(produceCapacity, 4, overflow)
                        // The producer's context is the scope's context combined with the captured
                        // R through newCoroutineContext.
                        val producerContext = scope.newCoroutineContext(context)
                        val producer = ec.q_2(producerContext, channel)
                        producer.f0(start, producer, block)
                        receiver = null
                        label = 1
                        val emitted = fc.a0_2.h(collector, producer, true, this)
                        if (emitted === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 17 runs the stored block with the stored value. Only after the block succeeds
            // does it cancel the captured scope with an i2.e_2; a thrown failure skips the cancel.
            17 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val block = subject as Function2<Any?, Continuation<Any?>, Any?>
                        val value = receiver
                        label = 1
                        if (block.invoke(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (captured as CoroutineScope).cancel(i2.e_2())
                return Unit
            }
            // Mode 18 builds a flow with l2.q_2.C from the Function0. It collects that flow with a
            // b1.x_2 built from a fresh kotlin.jvm.internal.d0_2, the scope, the captured block
            // and code 3.
            18 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val job = kotlin.jvm.internal.d0_2()
                        val flow = l2.q_2.C(subject as Function0<*>)
                        val collector = b1.x_2(job, scope, captured as Function2<*, *, *>, 3)
                        label = 1
                        if (flow.r(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 19 calls the three-argument block with the captured i2.p_2's n and the received
            // i2.h0_2 event.
            19 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val event = receiver as i2.h0_2
                        val block = subject as Function3<Any?, Any?, Continuation<Any?>, Any?>
                        val handler = (captured as i2.p_2).n
                        label = 1
                        if (block.invoke(handler, event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 20 receives a Pair, whose first part must be an i2.h0_2 and whose second part
            // is passed through untyped. It calls the rb.g_2's h with the captured n, the event
            // and the second part.
            20 -> {
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val pair = receiver as Pair<*, *>
                        val event = pair.first as i2.h0_2
                        val extra = pair.second
                        val block = subject as rb.g_2
                        val handler = (captured as i2.p_2).n
                        label = 1
                        if (block.h(handler, event, extra, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Mode 21 sets the flag to true and calls c with PreventUserInput. Afterwards, on
            // success or failure, it runs fc.a0_2.f over the flag with a y9.f_2 block, but only
            // while b() is true. On success that step uses label 2. After a failure it uses label
            // 3 and the failure is rethrown afterwards.
            21 -> {
                val visible = receiver as MutableStateFlow<Boolean>
                val state = captured as h2.t5_2
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        try {
                            visible.value = true
                            val priority = e1.y0_2.PreventUserInput
                            label = 1
                            if (state.c(priority, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            // A failure is kept rather than thrown, so the b() step below still
                            // runs before it propagates.
                            failure = e
                        }
                    }
                    1 -> {
                        try {
                            throwOnFailure(result)
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    2 -> {
                        throwOnFailure(result)
                        return Unit
                    }
                    // The saved failure is rethrown only after the step finishes. If the step
                    // itself failed, throwOnFailure raises that error instead.
                    3 -> {
                        val error = subject as Throwable
                        throwOnFailure(result)
                        throw error
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // When b() is false, the failure is thrown at once with no extra step. Otherwise
                // subject keeps it for the label 3 branch.
                if (failure != null) {
                    if (state.b()) {
                        val block = y9.f_2(state, null)
                        subject = failure
                        label = 3
                        if (fc.a0_2.f(visible, block, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw failure
                }
                if (state.b()) {
                    val block = y9.f_2(state, null)
                    label = 2
                    if (fc.a0_2.f(visible, block, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Mode 22 loads opinions for one customer while the messages loading flag is on. When
            // no opinions are shown yet, a search runs first. The loaded list then replaces the
            // customer opinions, and a failure shows its message or a fallback string. Every
            // normal or thrown exit clears the loading flag; a suspension does not.
            22 -> {
                val customerId = captured as String
                val viewModel = (receiver as ActionBinder).target as WorkspaceViewModel
                // Unknown labels are rejected before the loading flag or any state is touched.
                if (label != 0 && label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (label == 0) {
                    throwOnFailure(result)
                    // Only the first entry turns loading on. Resumes at labels 1 and 2 skip this
                    // step.
                    viewModel.messages.setLoading(true)
                }
                try {
                    val loaded: Any?
                    if (label == 2) {
                        throwOnFailure(result)
                        loaded = (result as Result<*>).value
                    } else {
                        val repository: WorkspaceRepository
                        var found: Any? = null
                        var searched = false
                        if (label == 0) {
                            // The repository is saved in subject before the search, so the label 1
                            // resume can reuse it.
                            repository = WorkspaceViewModel.repository(viewModel)
                            // The search only runs while no opinions are shown yet.
                            if ((viewModel.uiState.value as BusinessUiState).opinions.items.isEmpty()) {
                                subject = repository
                                label = 1
                                found = repository.searchCustomerOpinions(customerId, "", this)
                                if (found === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                                searched = true
                            }
                        } else {
                            repository = subject as WorkspaceRepository
                            throwOnFailure(result)
                            found = (result as Result<*>).value
                            searched = true
                        }
                        // The search result updates the UI through ListUpdate code 6 only when the
                        // search ran and did not fail. A failed search is dropped without a
                        // message, and loading continues.
                        if (searched && found !is Result.Failure) {
                            val list = found as List<*>
                            viewModel.mutableUiState.update { state -> withOpinionResults(state, ListUpdate(6, list)) }
                        }
                        subject = null
                        label = 2
                        loaded = repository.loadCustomerOpinions(customerId, this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // A non-failure result must be a List and is applied through ListUpdate code
                    // 7.
                    if (loaded !is Result.Failure) {
                        val list = loaded as List<*>
                        viewModel.mutableUiState.update { state -> withCustomerOpinions(state, ListUpdate(7, list)) }
                    }
                    // A Failure with a null message falls back to the
                    // load-customer-opinions-failed string.
                    val error = (loaded as? Result.Failure)?.exception
                    if (error != null) {
                        val messages = viewModel.messages
                        val message = error.message
                        messages.showError(
                            message ?: viewModel.actionContext().resources
                                .getString(arrayOf(), R.string.waic_load_customer_opinions_failed)
                        )
                    }
                } catch (e: Throwable) {
                    // The flag is cleared before the throwable is rethrown, so a thrown failure
                    // cannot leave the view stuck in loading.
                    viewModel.messages.setLoading(false)
                    throw e
                }
                viewModel.messages.setLoading(false)
                return Unit
            }
            // Mode 23 deletes a knowledge item by base id and id. On success it removes the item
            // from state, clears the pending deletion and shows a Success message. On failure it
            // shows the error message or a fallback string. Both paths end by turning loading off.
            23 -> {
                val resources = (captured as ActionContext).resources
                val item = receiver as KbItem
                val binder = subject as ActionBinder
                val outcome: Any?
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        (binder.target as WorkspaceViewModel).messages.setLoading(true)
                        val repository = WorkspaceViewModel.repository(binder.target as WorkspaceViewModel)
                        val baseId = item.baseId
                        val id = item.id
                        label = 1
                        outcome = repository.deleteKnowledgeItem(baseId, id, this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        throwOnFailure(result)
                        // The resumed value is unwrapped so both the direct and the resumed path
                        // check the same kind of outcome below.
                        outcome = (result as Result<*>).value
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (outcome !is Result.Failure) {
                    val viewModel = binder.target as WorkspaceViewModel
                    viewModel.mutableUiState.update { state ->
                        val remaining = ArrayList<KbItem>()
                        // Every entry whose id equals the deleted id is dropped, not only the
                        // first. Ids 1, 2, 3 with item id 2 leave 1 and 3.
                        for (entry in state.knowledgeItems) {
                            if (entry.id != item.id) {
                                remaining.add(entry)
                            }
                        }
                        // knowledgeItemToDelete is reset in the same update, so the list and the
                        // pending deletion change together.
                        state.copy(knowledgeItemToDelete = null, knowledgeItems = remaining)
                    }
                    viewModel.messages
                        .showMessage(resources.getString(arrayOf(), R.string.waic_knowledge_item_deleted), MessageLevel.Success)
                }
                val error = (outcome as? Result.Failure)?.exception
                if (error != null) {
                    val messages = (binder.target as WorkspaceViewModel).messages
                    val message = error.message
                    messages.showError(message ?: resources.getString(arrayOf(), R.string.waic_delete_knowledge_item_failed))
                }
                (binder.target as WorkspaceViewModel).messages.setLoading(false)
                return Unit
            }
            24 -> return resumePinCheck(result)
            // Mode 25 passes the scope and the captured d4.w0_2 to the l2.s1_2 block. The label 1
            // branch rethrows a failure and otherwise returns Unit.
            25 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        val scope = receiver as CoroutineScope
                        val block = subject as l2.s1_2
                        val argument = captured as d4.w0_2
                        label = 1
                        block.invoke(scope, argument, this)
                    }
                    1 -> {
                        throwOnFailure(result)
                        outcome = Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            26 -> return resumeStateCollection(result)
            27 -> return resumeBringIntoView(result)
            else -> {
                // Mode 28 streams chat events. It serializes the ChatRequest to JSON and POSTs it
                // to the chat stream path under the base URL with an Accept header of
                // text/event-stream. It opens an OkHttp EventSource whose ChatEventListener feeds
                // the producer, then suspends in awaitClose until the producer's channel closes.
                val source = subject as ChatStreamSource
                val clientHolder = source.clientHolder as HttpClientHolder
                // The producer comes from receiver, which create fills from the argument passed to
                // invoke.
                val producer = receiver as ProducerScope<Any?>
                when (label) {
                    0 -> {
                        throwOnFailure(result)
                        // Uses the holder's own Json instance, so its configuration applies to the
                        // request body.
                        val json = clientHolder.json.encodeToString(ChatRequest.serializer(), captured as ChatRequest)
                        // Every trailing slash on baseUrl is trimmed first, so a base ending in
                        // "/" or "//" still joins the path with exactly one slash.
                        val body = json.toRequestBody("application/json".toMediaType())
                        val request = Request.Builder()
                            .url(source.baseUrl.trimEnd('/') + "/api/public/chat/stream")
                            .post(body)
                            .header("Accept", "text/event-stream")
                            .build()
                        val client = clientHolder.client
                        val listener = ChatEventListener(10, source, producer, false)
                        val eventSource = EventSources.createFactory(client).newEventSource(request, listener)
                        // awaitClose runs this CloseHandler around the event source when the
                        // channel closes or this coroutine is cancelled.
                        val onClose = CloseHandler(29, eventSource)
                        receiver = null
                        label = 1
                        if (producer.awaitClose(onClose, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }

    /**
     * Builds a mode 15 instance. The job goes into subject and the block into captured, and the
     * block must be a SuspendLambda or the cast throws.
     */
    constructor(job: cc.x0_2, block: Function2<*, *, *>, completion: Continuation<Any?>?) : super(2, completion) {
        mode = 15
        subject = job
        captured = block as SuspendLambda
    }

    /**
     * Sets only captured and leaves subject and receiver null. Modes 0 and 5 use this form.
     */
    constructor(first: Any?, completion: Continuation<Any?>?, mode: Int) : super(2, completion) {
        this.mode = mode
        captured = first
    }

    /**
     * Puts the first argument in subject and the second in captured. Modes 2, 4, 8, 10, 11, 12,
     * 13, 16, 18, 19, 20, 25 and 28 use this form.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, mode: Int) : super(2, completion) {
        this.mode = mode
        subject = first
        captured = second
    }

    /**
     * Puts the first argument in receiver and the second in captured. Only modes 21 and 22 use
     * this form.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, mode: Int, flag: Boolean) : super(2, completion) {
        this.mode = mode
        receiver = first
        captured = second
    }

    /**
     * Fills all three slots: subject, then receiver, then captured. Modes 3, 6, 7, 9, 14, 17, 23,
     * 24, 26 and 27 use this form.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, mode: Int) : super(2, completion) {
        this.mode = mode
        subject = first
        receiver = second
        captured = third
    }
}
