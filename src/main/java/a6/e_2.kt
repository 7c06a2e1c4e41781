/*
 * Runs many two-argument suspend lambda bodies in one SuspendLambda class, with the body chosen by
 * the variant number fixed at construction. A call goes through invoke, which uses create to build
 * a fresh copy bound to the caller's continuation (taking the first parameter as argument for some
 * variants) and then runs that copy's invokeSuspend. Each body is a state machine over label.
 * State 0 starts the work, and before each suspension point the body stores the next state in
 * label, so a resumption re-enters invokeSuspend and continues where it stopped. The fields
 * argument and captured hold each body's inputs, which it casts to its own types, and several
 * bodies also use argument to keep a scope, job or consumer across a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package a6

import android.view.View
import android.view.textclassifier.TextClassifier
import com.ralmelor.waic.android.R
import app.ui.coroutines.j1_2
import d4.g2_2
import d4.g3_2
import d4.k2_2
import d4.y1_2
import d4.z1_2
import app.motion.m1_2
import app.motion.m2_2
import app.motion.q1_2
import app.motion.r1_2
import app.motion.t2_2
import app.motion.x1_2
import app.icons.ab
import app.icons.sf
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import app.state2.t1_2
import login.QrLoginSession
import navigation.PagerTab
import tabs.CurrentPageProvider
import tabs.PageChangeCollector

// Several suspend lambda bodies share this class; [variant] selects the body that runs.
class e_2 : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 before the first step, and later holds the number
     * a body stored just before suspending; any value the body did not set throws
     * IllegalStateException.
     */
    @JvmField var label: Int = 0
    /**
     * Selects the body in both create and invokeSuspend. It never changes after construction, and
     * create passes the same number to every copy.
     */
    @JvmField val variant: Int
    /**
     * First input of the body. For some variants create fills it from the invoke value. Bodies 4,
     * 17, 18 and 20 overwrite it to carry a consumer, scope or job across a suspension, and bodies
     * 4, 25, 26 and 27 set it to null once they have read it.
     */
    @JvmField var argument: Any? = null
    /**
     * Second input, set once at construction and handed unchanged to every copy made by create.
     */
    @JvmField val captured: Any?

    constructor(classifier: TextClassifier?, block: Function2<Any?, Any?, Any?>, completion: Continuation<Any?>?) : super(2, completion) {
        // Always builds variant 10, which calls block with the classifier, or yields null when
        // there is none.
        variant = 10
        argument = classifier
        captured = block
    }

    /**
     * Used for bodies whose first input comes from the invoke value: only captured is set here,
     * and create assigns argument on the new instance where the body needs it.
     */
    constructor(value: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        captured = value
    }

    /**
     * Used for bodies that get both inputs up front; argument and captured are stored as given.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<Any?>?, variant: Int) : super(2, completion) {
        this.variant = variant
        argument = first
        captured = second
    }

    /**
     * Always builds variant 2, which applies transform to the b field of data.
     */
    constructor(transform: Function2<Any?, Any?, Any?>, data: d_2, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 2
        argument = transform
        captured = data
    }

    /**
     * Returns a new instance bound to completion, so each call starts from label 0 instead of
     * reusing this object's state. Variants 0, 3, 5, 11, 17, 18, 20, 23, 25, 26 and 27 take
     * argument from value; all other variants copy the current argument and ignore value. For
     * example, a variant 5 lambda invoked with scope s gets a copy whose argument is s, and its
     * body hands s to the captured block. Variants 2 and 10 go through their typed constructors,
     * which set the number themselves.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda: e_2 = when (variant) {
            0 -> {
                val created = e_2(captured, continuation, 0)
                created.argument = value
                created
            }
            1 -> e_2(argument, captured, continuation, 1)
            2 -> e_2(argument as Function2<Any?, Any?, Any?>, captured as d_2, continuation)
            3 -> {
                val created = e_2(captured, continuation, 3)
                created.argument = value
                created
            }
            4 -> e_2(captured, continuation, 4)
            5 -> {
                val created = e_2(captured, continuation, 5)
                created.argument = value
                created
            }
            6 -> e_2(argument, captured, continuation, 6)
            7 -> e_2(argument, captured, continuation, 7)
            8 -> e_2(argument, captured, continuation, 8)
            9 -> e_2(argument, captured, continuation, 9)
            10 -> e_2(argument as TextClassifier?, captured as Function2<Any?, Any?, Any?>, continuation)
            11 -> {
                val created = e_2(captured, continuation, 11)
                created.argument = value
                created
            }
            12 -> e_2(argument, captured, continuation, 12)
            13 -> e_2(argument, captured, continuation, 13)
            14 -> e_2(argument, captured, continuation, 14)
            15 -> e_2(argument, captured, continuation, 15)
            16 -> e_2(argument, captured, continuation, 16)
            17 -> {
                val created = e_2(captured, continuation, 17)
                created.argument = value
                created
            }
            18 -> {
                val created = e_2(captured, continuation, 18)
                created.argument = value
                created
            }
            19 -> e_2(argument, captured, continuation, 19)
            20 -> {
                val created = e_2(captured, continuation, 20)
                created.argument = value
                created
            }
            21 -> e_2(argument, captured, continuation, 21)
            22 -> e_2(argument, captured, continuation, 22)
            23 -> {
                val created = e_2(captured, continuation, 23)
                created.argument = value
                created
            }
            24 -> e_2(argument, captured, continuation, 24)
            25 -> {
                val created = e_2(captured, continuation, 25)
                created.argument = value
                created
            }
            26 -> {
                val created = e_2(captured, continuation, 26)
                created.argument = value
                created
            }
            27 -> {
                val created = e_2(captured, continuation, 27)
                created.argument = value
                created
            }
            28 -> e_2(argument, captured, continuation, 28)
            else -> e_2(argument, captured, continuation, 29)
        }
        // The cast is unchecked; an e_2 is itself a Continuation, so the object is returned as
        // built.
        return lambda as Continuation<Unit>
    }

    /**
     * Entry point for a call: p2 must be a Continuation, since create binds the copy to it. The
     * copy's first step runs with a Unit result, which state 0 of every body accepts.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as e_2
        return when (variant) {
            // These bodies never return normally
            7, 8, 11, 12 -> {
                // The value returned by the first step is dropped, and the caller is always given
                // COROUTINE_SUSPENDED, so it waits for a later resumption instead of taking a
                // result.
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Runs one step of the selected body. label says where the last step stopped, and result
     * carries the resumed value. Every state passes that value to ab.b before using it. The step
     * ends either with the body's final value or with COROUTINE_SUSPENDED after a new label is
     * stored.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = result.value
        // Result for bodies that finish without a value; a body sets it to COROUTINE_SUSPENDED
        // when a call it made suspends.
        var returnValue: Any? = Unit
        when (variant) {
            // Calls j8.x0_2.a with the captured list and the n_2 receiver in argument. When
            // resumed in state 1, it returns Unit, since the call's own result is not used.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Any label this body never stores means the instance was resumed without
                        // being started by invoke.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val receiver = argument as n_2
                    val migrations = captured as List<*>
                    label = 1
                    if (j8.x0_2.a(migrations, receiver, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Chooses a path from the store's current state. A d_2 state runs the g0_2 block at
            // once through store.g().b (state 1). A v0_2 or d1_2 state must be the very object
            // recorded in update.c; it then first awaits j0_2.d (state 2) and afterwards runs the
            // same g0_2 call (state 3). States 1 and 3 return whatever that call produced.
            1 -> {
                val update = captured as t0_2
                val store = argument as j0_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ab.b(outcome)
                        return outcome
                    }
                    if (state != 2) {
                        if (state != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ab.b(outcome)
                        return outcome
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    // The state is read once at entry; every later choice in this body depends on
                    // its type and identity.
                    val current: c1_2 = store.X.D()
                    if (current is d_2) {
                        val transform = update.a
                        val callerContext = update.d
                        label = 1
                        value = store.g().b(g0_2(store, callerContext, transform as Function2<Any?, Any?, Any?>, null), this)
                        if (value === suspended) {
                            return suspended
                        }
                        return value
                    }
                    if (current !is v0_2 && current !is d1_2) {
                        // Each remaining type ends the body with an exception: an s0_2 rethrows
                        // its stored b, a u0_2 throws IllegalStateException, and any other type
                        // throws cc.o_2.
                        if (current is s0_2) {
                            throw current.b
                        }
                        if (current is u0_2) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        throw cc.o_2()
                    }
                    // A state that is no longer the object the update recorded as c does not
                    // continue; its b throwable is thrown instead.
                    if (current !== update.c) {
                        throw (current as v0_2).b
                    }
                    label = 2
                    if (j0_2.d(store, this) === suspended) {
                        return suspended
                    }
                }
                // Reached both after state 2 resumes and after j0_2.d returns without suspending,
                // so the g0_2 call runs exactly once on either route.
                val transform = update.a
                val callerContext = update.d
                label = 3
                value = store.g().b(g0_2(store, callerContext, transform as Function2<Any?, Any?, Any?>, null), this)
                if (value !== suspended) {
                    return value
                }
                value = suspended
                return value
            }
            // Calls the transform with the data's b value and returns what it gives, either at
            // once or as the outcome of the state 1 resume.
            2 -> {
                var value: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                    value = outcome
                } else {
                    ab.b(outcome)
                    val transform = argument as Function2<Any?, Any?, Any?>
                    val data = (captured as d_2).b
                    label = 1
                    val transformed = transform.invoke(data, this)
                    // value starts as COROUTINE_SUSPENDED, so a suspending transform leaves it
                    // unchanged and the body reports suspension.
                    if (transformed !== value) {
                        value = transformed
                    }
                }
                return value
            }
            // Hands the message in argument and the captured store to j0_2.b, then returns Unit.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val message = argument as t0_2
                    val store = captured as j0_2
                    label = 1
                    if (j0_2.b(store, message, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Consumer loop over an actor. It first requires the counter in actor.V to be
            // positive. It then repeatedly receives a message from actor.U (state 1), passes it to
            // the consumer taken from actor.T (state 2), and decrements the counter. The body ends
            // with Unit when the counter reaches zero. cc.x_2.g is applied to the context of
            // actor.S before each receive.
            4 -> {
                val actor = captured as a0.y_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ab.b(outcome)
                    } else {
                        // A resume from state 1 carries the received message as the outcome. The
                        // consumer saved before the receive is read back here, and argument is
                        // cleared before the consumer runs.
                        val consumer = argument as e_2
                        ab.b(outcome)
                        argument = null
                        label = 2
                        if (consumer.invoke(outcome, this) === suspended) {
                            return suspended
                        }
                    }
                    // decrementAndGet returning 0 ends the body. For example, with a count of 2,
                    // the first message processed leaves 1 and the loop receives again, and the
                    // second leaves 0 and returns Unit.
                    if ((actor.V as a_2).a.decrementAndGet() == 0) {
                        return returnValue
                    }
                } else {
                    ab.b(outcome)
                    // A count of zero or less at the start throws IllegalStateException("Check
                    // failed.") before anything is received.
                    if ((actor.V as a_2).a.get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                while (true) {
                    cc.x_2.g((actor.S as cc.u_2).q())
                    val consumer = actor.T as e_2
                    val messages = actor.U as ec.c_2
                    // The consumer is saved in argument before the receive so that the state 1
                    // resume can reach it.
                    argument = consumer
                    label = 1
                    val message = messages.b(this)
                    if (message === suspended) {
                        break
                    }
                    argument = null
                    label = 2
                    if (consumer.invoke(message, this) === suspended) {
                        break
                    }
                    if ((actor.V as a_2).a.decrementAndGet() == 0) {
                        return returnValue
                    }
                }
                returnValue = suspended
                return returnValue
            }
            // Calls the captured block with the scope that create took from the invoke value, and
            // returns Unit once the block finishes.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val scope = argument as cc.u_2
                    val block = captured as Function2<Any?, Any?, Any?>
                    label = 1
                    if (block.invoke(scope, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // First awaits l2.q_2.r(context).a with a callback wrapping e1.q_2(2) (state 1). It
            // then asks the b2.c_2 in argument for a flow and collects it with an a0_2 collector
            // over the captured b2.p_2.
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ab.b(outcome)
                        throw cc.o_2()
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val frameCallback = e1.q_2(2)
                    label = 1
                    if (l2.q_2.r(context).a(a3.c_2(frameCallback, 1), this) === suspended) {
                        return suspended
                    }
                }
                // A null flow means there is nothing to collect, so the body ends with Unit;
                // otherwise it reports suspension whatever the collection call returns.
                val flow: fc.u_2? = (argument as b2.c_2).i()
                if (flow == null) {
                    return returnValue
                }
                val collector = a0_2(1, captured as b2.p_2)
                label = 2
                fc.z_2.j(flow as fc.z_2, collector, this)
                returnValue = suspended
                return returnValue
            }
            // Blinks a cursor. It first calls f(null) on any previous job in argument and waits on
            // its h. It then sets cursor.c to 1, and waits in state 2 through cc.x_2.c when
            // cursor.a is false. After that it switches the value between 0 and 1 every 500 ms,
            // using states 4 and 3. Every exit through an exception sets the value to 0.
            7 -> {
                val cursor = captured as b2.l_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // 0: show the cursor, 1: first visible delay, 2: blink loop
                var stage = 0
                if (state != 0) {
                    if (state != 1 && state != 2 && state != 3 && state != 4) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // How a resume is mapped: state 1 (previous job done) starts again at stage 0.
                    // State 3 follows a visible delay, so the loop continues at stage 2. State 4
                    // follows a hidden delay, so the value is set back to 1 and the next delay
                    // runs as stage 1. State 2 throws cc.o_2.
                    if (state == 1) {
                        ab.b(outcome)
                    } else {
                        try {
                            ab.b(outcome)
                            if (state == 2) {
                                throw cc.o_2()
                            }
                            if (state == 4) {
                                cursor.c.h(1.0f)
                                stage = 1
                            } else {
                                stage = 2
                            }
                        } catch (e: Throwable) {
                            cursor.c.h(0.0f)
                            throw e
                        }
                    }
                } else {
                    ab.b(outcome)
                    val previousJob = argument as cc.x0_2?
                    if (previousJob != null) {
                        label = 1
                        previousJob.f(null)
                        val joined = previousJob.h(this)
                        // The join's result is ignored unless it is COROUTINE_SUSPENDED; with no
                        // previous job the body goes straight to stage 0.
                        if ((if (joined === suspended) joined else returnValue) === suspended) {
                            return suspended
                        }
                    }
                }
                try {
                    if (stage == 0) {
                        cursor.c.h(1.0f)
                        if (!cursor.a) {
                            label = 2
                            cc.x_2.c(this)
                            return suspended
                        }
                        stage = 1
                    }
                    if (stage == 1) {
                        label = 3
                        if (cc.x_2.f(500L, this) === suspended) {
                            return suspended
                        }
                    }
                    // Each pass hides for 500 ms (label 4) and then shows for 500 ms (label 3). A
                    // delay that returns without suspending keeps the loop running in place, so
                    // the body only leaves by suspending or throwing.
                    do {
                        cursor.c.h(0.0f)
                        label = 4
                        if (cc.x_2.f(500L, this) === suspended) {
                            return suspended
                        }
                        cursor.c.h(1.0f)
                        label = 3
                    } while (cc.x_2.f(500L, this) !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    cursor.c.h(0.0f)
                    throw e
                }
            }
            // Calls k2_2.a with the source and the lifecycle owner and always reports suspension;
            // a resume in state 1 throws cc.o_2, so the body never returns a value.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                    throw cc.o_2()
                }
                ab.b(outcome)
                val source = argument as b2.r_2
                val owner = captured as androidx.lifecycle.j0_2
                label = 1
                k2_2.a(source, owner, this)
                return suspended
            }
            // Polls a QR login session. It keeps going while the session exists, zb.h_2.C(ticket)
            // is false, the status is "pending" or "scanned", and expiresIn is positive. Each
            // round waits a two-second interval and then calls the captured function. When any
            // check fails, it returns Unit.
            9 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A resume after the delay runs the captured function before the checks are
                    // repeated, as the loop does when the delay does not suspend.
                    ab.b(outcome)
                    (captured as Function0<*>).invoke()
                } else {
                    ab.b(outcome)
                }
                // Poll every two seconds while the session is still waiting
                while (true) {
                    // The session is read from argument at every round, and any one failed
                    // condition ends polling; for example, a status of "expired" or an expiresIn
                    // of 0 stops it.
                    val session = argument as QrLoginSession?
                    if (session == null || zb.h_2.C(session.ticket)
                            || !eb.l_2.x(arrayOf("pending", "scanned")).contains(session.status) || session.expiresIn <= 0) {
                        return returnValue
                    }
                    val durationCompanion: ac.a_2 = ac.b_2.S
                    val unit = ac.d_2.MILLISECONDS
                    // The interval is built from 2000 milliseconds and is converted below into the
                    // Long millisecond count that cc.x_2.f takes.
                    val interval = ac.h_2.k(2000L, unit)
                    label = 1
                    var delayMillis = 0L
                    val positive: Int
                    if (interval > 0L) {
                        positive = 1
                    } else {
                        positive = 0
                    }
                    if (positive == 1) {
                        // Only a positive interval is converted; 999999 nanoseconds are added to
                        // it before the millisecond conversion, and the shift branch and ac.b_2.f
                        // are the two routes from that sum to a count.
                        val rounded = ac.b_2.e(interval, ac.h_2.k(999999L, ac.d_2.NANOSECONDS))
                        delayMillis = if ((rounded.toInt() and 1) == 1 && !ac.b_2.d(rounded)) rounded shr 1 else ac.b_2.f(rounded, unit)
                    } else if (positive != 0) {
                        throw cc.o_2()
                    }
                    // A delay that returns at once counts as finished and the loop calls the
                    // function; only a suspended delay leaves the loop so the body can report
                    // suspension.
                    var delayed = cc.x_2.f(delayMillis, this)
                    if (delayed !== COROUTINE_SUSPENDED) {
                        delayed = returnValue
                    }
                    if (delayed === suspended) {
                        break
                    }
                    (captured as Function0<*>).invoke()
                }
                returnValue = suspended
                return returnValue
            }
            // Calls the captured block with the classifier and returns its result. With a null
            // classifier the block is not called, and the body returns null.
            10 -> {
                var value: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                    value = outcome
                } else {
                    ab.b(outcome)
                    val classifier = argument as TextClassifier?
                    if (classifier != null) {
                        val block = captured as Function2<Any?, Any?, Any?>
                        label = 1
                        val produced = block.invoke(classifier, this)
                        if (produced !== value) {
                            value = produced
                        }
                    } else {
                        value = null
                    }
                }
                return value
            }
            // Sets up a wait that this body never returns from. It creates a cancellable from
            // k8.q_2.b(this) and calls r() on it. It calls b() on the registry's target a and
            // stores an s4.b0_2 binding in registry.b. It registers b1.e_2(session, 2, owner)
            // through t, and then awaits q(). A resume in state 1 throws cc.o_2.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val session = argument as z1_2
                    val owner = captured as d4.q0_2
                    argument = session
                    label = 1
                    // The cancellable is created before the registry changes, so the handler
                    // passed to t is in place before q() can suspend.
                    val cancellable = cc.g_2(1, k8.q_2.b(this))
                    cancellable.r()
                    val registry = owner.S
                    val target = registry.a
                    target.b()
                    val binding = s4.b0_2(registry, target)
                    registry.b.set(binding)
                    cancellable.t(b1.e_2(session, 2, owner))
                    if (cancellable.q() === suspended) {
                        return suspended
                    }
                }
                throw cc.o_2()
            }
            // Collects the h0_2 source with an a0_2 collector over the captured g2_2; if the
            // collection ever returns, the body throws cc.o_2.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val source: fc.f_2 = argument as fc.h0_2
                    val collector = a0_2(2, captured as g2_2)
                    label = 1
                    if (source.r(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw cc.o_2()
            }
            // Waits through fc.a0_2.j on recomposer.u with q_2(2, null, 2). Then, whether the wait
            // ends normally or by an exception, it clears the view's composition-context tag. It
            // does this only while g3_2.a(view) still returns this same recomposer, so one set on
            // the view later is left in place.
            13 -> {
                val recomposer = argument as t1_2
                val view = captured as View
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ab.b(outcome)
                }
                try {
                    // For state 1, the outcome goes through ab.b inside the try, so anything
                    // thrown there also reaches the tag cleanup.
                    if (state != 0) {
                        ab.b(outcome)
                    } else {
                        label = 1
                        val awaited = fc.a0_2.j(recomposer.u, q_2(2, null, 2), this)
                        if ((if (awaited !== suspended) returnValue else awaited) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    if (g3_2.a(view) === recomposer) {
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                    throw e
                }
                if (g3_2.a(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                return returnValue
            }
            // Hands the d5.p_2 source and an a4.l0_2 collector built with 8 and the captured
            // i3.c_2 to sf.a, and returns Unit when that call ends.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val source = argument as d5.p_2
                    val collector = a4.l0_2(8, captured as i3.c_2)
                    label = 1
                    if (sf.a(source, collector, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Passes the captured g_2 interaction to interactions.a and returns Unit; variant 16
            // is the same step for an h_2 interaction.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val interactions = argument as i1.j
                    val interaction = captured as i1.g_2
                    label = 1
                    if (interactions.a(interaction, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Same as variant 15 except that the captured interaction is an h_2.
            16 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val interactions = argument as i1.j
                    val interaction = captured as i1.h_2
                    label = 1
                    if (interactions.a(interaction, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Watches the popup's screen position once per frame. While cc.x_2.o(scope) holds, it
            // awaits a frame through l2.q_2.r(context).a with e5.d_2.U. Then, if the popup is
            // attached to a window, it reads g0's screen location into w0 and calls popup.p() when
            // either coordinate changed. A resume in state 1 runs the same check before the loop
            // goes on.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: cc.u_2
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = argument as cc.u_2
                    ab.b(outcome)
                    val popup = captured as e5.z_2
                    val location = popup.w0
                    if (popup.isAttachedToWindow) {
                        // w0 still holds the previous coordinates, so saving them before
                        // getLocationOnScreen overwrites the array detects movement. For example,
                        // (100, 200) becoming (100, 240) triggers p(), while an unchanged (100,
                        // 200) does not.
                        val oldX = location[0]
                        val oldY = location[1]
                        popup.g0.getLocationOnScreen(location)
                        if (oldX != location[0] || oldY != location[1]) {
                            popup.p()
                        }
                    }
                } else {
                    ab.b(outcome)
                    scope = argument as cc.u_2
                }
                // Re-check the popup's screen position on every frame
                while (cc.x_2.o(scope)) {
                    val frameAction = e5.d_2.U
                    // The scope is stored in argument so the state 1 resume can read it back.
                    argument = scope
                    label = 1
                    if (context.get(y1_2.R) != null) {
                        throw ClassCastException()
                    }
                    if (l2.q_2.r(context).a(frameAction, this) === suspended) {
                        returnValue = suspended
                        break
                    }
                    val popup = captured as e5.z_2
                    val location = popup.w0
                    if (!popup.isAttachedToWindow) {
                        continue
                    }
                    val oldX = location[0]
                    val oldY = location[1]
                    popup.g0.getLocationOnScreen(location)
                    if (oldX == location[0] && oldY == location[1]) {
                        continue
                    }
                    popup.p()
                }
                return returnValue
            }
            // Event loop for the scroller. While cc.x_2.p holds for the scope's context, it
            // receives the next m1_2 event from scroller.g (state 1). It passes that event to
            // q1_2.c together with target a and two values read from scroller.c (state 2). On
            // every exit other than suspension, whether the loop stops or an exception is thrown,
            // scroller.h is set to null.
            18 -> {
                val scroller = captured as q1_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: cc.u_2
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = argument as cc.u_2
                } else {
                    ab.b(outcome)
                    scope = argument as cc.u_2
                }
                try {
                    var next: Any?
                    if (state == 1) {
                        ab.b(outcome)
                        next = outcome
                    } else {
                        if (state == 2) {
                            ab.b(outcome)
                        }
                        // A state 2 resume comes here after handling an event, so the activity
                        // check runs again before the next receive.
                        if (!cc.x_2.p(scope.q())) {
                            scroller.h = null
                            return returnValue
                        }
                        val events = scroller.g
                        argument = scope
                        label = 1
                        next = events.b(this)
                        if (next === suspended) {
                            return suspended
                        }
                    }
                    do {
                        val event = next as m1_2
                        // Both values are read again for each event, so the handler always gets
                        // the values that scroller.c holds at that moment.
                        val firstValue = scroller.c.y(r1_2.a)
                        val secondValue = scroller.c.y(r1_2.b)
                        val target: t2_2 = scroller.a
                        argument = scope
                        label = 2
                        if (q1_2.c(scroller, target, event, firstValue, secondValue, this) === suspended) {
                            return suspended
                        }
                        if (!cc.x_2.p(scope.q())) {
                            scroller.h = null
                            return returnValue
                        }
                        val events = scroller.g
                        argument = scope
                        label = 1
                        next = events.b(this)
                    } while (next !== suspended)
                    return suspended
                } catch (e: Throwable) {
                    scroller.h = null
                    throw e
                }
            }
            // Calls f on target a of the g1.t1_2 with UserInput priority and the captured block,
            // and returns Unit when it finishes.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val target: t2_2 = (argument as g1.t1_2).a
                    val priority = e1.y0_2.UserInput
                    val block = captured as Function2<Any?, Any?, Any?>
                    label = 1
                    if (target.f(priority, block, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Starts a job with cc.x_2.q on the scope from argument and a j1_2 block. It then
            // receives one value from the captured channel (state 1) and returns it. f(null) is
            // called on the job after the value arrives, and also when receiving throws, so only a
            // suspension leaves the job untouched.
            20 -> {
                var value: Any? = COROUTINE_SUSPENDED
                val state = label
                val job: cc.x0_2
                var received: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    job = argument as cc.x0_2
                    try {
                        ab.b(outcome)
                        received = outcome
                    } catch (e: Throwable) {
                        job.f(null)
                        throw e
                    }
                } else {
                    ab.b(outcome)
                    job = cc.x_2.q(argument as cc.u_2, null, j1_2(2, null), 3)
                    try {
                        val channel: ec.s_2 = captured as ec.g_2
                        // The job replaces the scope in argument so the state 1 resume can reach
                        // it for the f(null) call.
                        argument = job
                        label = 1
                        received = channel.b(this)
                        if (received === value) {
                            return value
                        }
                    } catch (e: Throwable) {
                        job.f(null)
                        throw e
                    }
                }
                job.f(null)
                value = received
                return value
            }
            // Moves target E0 of the captured m2_2 through b by the offset from a5.q_2.f. The flag
            // fling.b sets the direction: true gives -1.0 and false gives 1.0, so the same fling.a
            // yields opposite offsets.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val fling = argument as g1.w_2
                    val direction = if (fling.b) -1.0f else 1.0f
                    val target: t2_2 = (captured as m2_2).E0
                    val offset = a5.q_2.f(direction, fling.a)
                    label = 1
                    if (target.b(offset, false, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Waits on the job in argument through h (state 1), then awaits handler.d (state 2),
            // and returns Unit; the handler never runs before the job's wait ends.
            22 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        ab.b(outcome)
                        return returnValue
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val job = argument as cc.x0_2
                    label = 1
                    if (job.h(this) === suspended) {
                        return suspended
                    }
                }
                val handler = captured as x1_2
                label = 2
                if (handler.d(this) !== suspended) {
                    return returnValue
                }
                returnValue = suspended
                return returnValue
            }
            // Collects owner.f0.a with a d2.p0_2 collector built from the owner, 4 and the scope;
            // the body reports suspension whatever the collection call returns.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val scope = argument as cc.u_2
                    val owner = captured as g2.a_2
                    val flow: fc.z_2 = owner.f0.a
                    val collector = d2.p0_2(owner, 4, scope)
                    label = 1
                    fc.z_2.j(flow, collector, this)
                    returnValue = suspended
                }
                return returnValue
            }
            // Animates the c1.c_2 found in the b3.o_2's c field toward 0.0 with the captured spec,
            // and returns Unit when the call completes.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val animatable = (argument as b3.o_2).c as c1.c_2
                    val target: Float = 0.0f
                    val spec = captured as c1.j
                    label = 1
                    if (c1.c_2.c(animatable, target, spec, null, this, 12) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Passes the channel from argument to producer.a. argument is cleared before the call,
            // while the local still holds the channel.
            25 -> {
                val channel = argument as ec.r_2?
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val producer = captured as gc.e_2
                    argument = null
                    label = 1
                    if (producer.a(channel, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Passes the collector from argument to source.d. As in variant 25, argument is
            // cleared before the call.
            26 -> {
                val collector = argument as fc.g_2?
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val source = captured as gc.g_2
                    argument = null
                    label = 1
                    if (source.d(collector, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Emits the value held in argument to the captured collector through e, after clearing
            // argument.
            27 -> {
                val value = argument
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val collector = captured as fc.g_2
                    argument = null
                    label = 1
                    if (collector.e(value, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
            // Scrolls the pager to the tab's ordinal with o1.a0_2.g. For example, with the pager
            // on page 2 and a tab of ordinal 0, it scrolls to page 0; when the ordinal already
            // matches the current page, it returns Unit at once.
            28 -> {
                val pagerState = argument as o1.b_2
                val tab = captured as PagerTab
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    // Only scroll when the pager is not already on the selected tab
                    if ((pagerState.d.c as l2.c1_2).g() != tab.ordinal) {
                        val ordinal = tab.ordinal
                        label = 1
                        if (o1.a0_2.g(pagerState, ordinal, this) === suspended) {
                            returnValue = suspended
                        }
                    }
                }
                return returnValue
            }
            else -> {
                // Handles variant 29 and any number not matched above. It builds a flow with
                // l2.q_2.C from a CurrentPageProvider over the pager state and passes it through
                // fc.a0_2.g. It then collects that flow with a PageChangeCollector around the
                // captured callback, and returns Unit once collection ends.
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ab.b(outcome)
                } else {
                    ab.b(outcome)
                    val pagerState = argument as o1.b_2
                    // Each page value is produced by CurrentPageProvider, and the callback only
                    // sees what comes out of fc.a0_2.g.
                    val pages: fc.f_2 = fc.a0_2.g(l2.q_2.C(CurrentPageProvider(pagerState, 0)))
                    val collector = PageChangeCollector(captured as Function1<Any?, Any?>, 0)
                    label = 1
                    if (pages.r(collector, this) === suspended) {
                        returnValue = suspended
                    }
                }
                return returnValue
            }
        }
    }
}
