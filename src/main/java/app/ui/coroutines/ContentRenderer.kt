/*
 * Four suspendable bodies share one class. create makes a fresh copy with the same captured value
 * and classId and stores the incoming scope in savedScope. invoke then runs that copy's
 * invokeSuspend, a state machine whose label records where to resume. Body 0 keeps reading
 * Initial-pass results and passes a negated flag to captured. Body 1 keeps captured's h and b in
 * step with one selected change until no change is kept. Body 2 makes one call with captured as
 * the pass, and body 3 hands a change's position to captured before one more Main-pass call.
 */
package app.ui.coroutines

// Pointer-input coroutine bodies sharing one class; [classId] selects which body runs.
public class ContentRenderer(
    @JvmField public val captured: Any?,
    completion: ib.c_2<Any?>?,
    @JvmField public val classId: Int
) : kb.h_2(2, completion), rb.e_2<Any?, Any?, Any?> {
    /**
     * Resume point of the state machine. 0 means the body has not started. Bodies 0 and 2 accept
     * label 1 on resume and bodies 1 and 3 accept 1 or 2; any other value throws
     * IllegalStateException.
     */
    @JvmField
    public var label: Int = 0

    /**
     * Holds the scope across suspensions: create sets it to the invoke argument, and a resumed
     * body reads it back from here.
     */
    @JvmField
    public var savedScope: Any? = null

    /**
     * Each run gets its own instance, so one run's label and savedScope never reach another. A
     * captured value of the wrong type for classId fails the cast with ClassCastException, and any
     * classId above 2 yields a copy with classId 3.
     */
    public override fun create(value: Any?, completion: ib.c_2<*>): ib.c_2<db.f0_2> {
        @Suppress("UNCHECKED_CAST")
        val next = completion as ib.c_2<Any?>
        when (classId) {
            0 -> {
                val renderer = ContentRenderer(captured as s1.m_2, next, 0)
                renderer.savedScope = value
                return renderer
            }
            1 -> {
                val renderer = ContentRenderer(captured as e1.h_2, next, 1)
                renderer.savedScope = value
                return renderer
            }
            2 -> {
                val renderer = ContentRenderer(captured as w3.m_2, next, 2)
                renderer.savedScope = value
                return renderer
            }
            else -> {
                val renderer = ContentRenderer(captured as rb.c_2<*, *>, next, 3)
                renderer.savedScope = value
                return renderer
            }
        }
    }

    /**
     * p1 must be a w3.i0_2 scope and p2 the continuation. Branches 1 to 3 return what the first
     * invokeSuspend step yields: either the suspension marker or a finished value.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as w3.i0_2
        val completion = p2 as ib.c_2<*>
        when (classId) {
            0 -> {
                (create(scope, completion) as ContentRenderer).invokeSuspend(db.f0_2.a)
                return jb.a_2.COROUTINE_SUSPENDED
            }
            1 -> return (create(scope, completion) as ContentRenderer).invokeSuspend(db.f0_2.a)
            2 -> return (create(scope, completion) as ContentRenderer).invokeSuspend(db.f0_2.a)
            else -> return (create(scope, completion) as ContentRenderer).invokeSuspend(db.f0_2.a)
        }
    }

    /**
     * On label 0 a body starts from the top. On a known label it reloads the scope from
     * savedScope, passes the resumed outcome through j8.ab.b and continues after the call that
     * suspended. Label is always set before a suspending call, so a resume lands just after that
     * call.
     */
    public override fun invokeSuspend(outcome: Any?): Any? {
        var result = outcome
        when (classId) {
            0 -> {
                val suspended = jb.a_2.COROUTINE_SUSPENDED
                val scope: w3.i0_2
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = savedScope as w3.i0_2
                    j8.ab.b(result)
                } else {
                    j8.ab.b(result)
                    scope = savedScope as w3.i0_2
                    // Stored before the call so that a resume after suspension reloads the same
                    // scope.
                    savedScope = scope
                    label = 1
                    result = scope.a(w3.m_2.Initial, this)
                    // On suspension the event arrives later as outcome, and the loop below handles
                    // it on resume with label 1.
                    if (result === suspended) {
                        return suspended
                    }
                }
                // Report every event of the initial pass until the coroutine is cancelled.
                do {
                    // The loop leaves only when a call returns the suspension marker, and then the
                    // body returns that marker, so body 0 never finishes with a value.
                    val event = result as w3.l_2
                    (captured as s1.m_2).invoke(!d2.j0_2.a(event))
                    savedScope = scope
                    label = 1
                    result = scope.a(w3.m_2.Initial, this)
                } while (result !== suspended)
                return suspended
            }
            1 -> {
                val target = captured as e1.h_2
                val suspended = jb.a_2.COROUTINE_SUSPENDED
                val scope: w3.i0_2
                // Label 2 resumes after a Main-pass call and skips the seeding step. Labels 0 and
                // 1 go through the seeding path below.
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = savedScope as w3.i0_2
                    j8.ab.b(result)
                } else {
                    if (label != 0) {
                        scope = savedScope as w3.i0_2
                        j8.ab.b(result)
                    } else {
                        j8.ab.b(result)
                        scope = savedScope as w3.i0_2
                        savedScope = scope
                        label = 1
                        // This call sits under label 1. Its result is read as a w3.u_2 whose a and
                        // c seed captured's h and b.
                        result = g1.c3_2.b(scope, this, 2)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    val down = result as w3.u_2
                    target.h = down.a
                    target.b = down.c
                    savedScope = scope
                    // Every later suspension in body 1 uses label 2.
                    label = 2
                    result = scope.a(w3.m_2.Main, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                do {
                    val changes = (result as w3.l_2).a
                    // Keeps only the changes whose d flag is set, in their original order.
                    val pressed = ArrayList<Any?>((changes as List<*>).size)
                    val size = (changes as Collection<*>).size
                    var index = 0
                    for (i in 0 until size) {
                        val change = changes[i]
                        if ((change as w3.u_2).d) {
                            pressed.add(change)
                        }
                    }
                    val pressedSize = pressed.size
                    var match: Any? = null
                    // Linear search of the kept changes for the first whose a matches captured's h
                    // under w3.t_2.e. For example, kept a values [5, 7] with h = 7 stop at index
                    // 1.
                    while (true) {
                        if (index >= pressedSize) {
                            match = null
                            break
                        }
                        match = pressed[index]
                        if (w3.t_2.e((match as w3.u_2).a, target.h)) {
                            break
                        }
                        index++
                    }
                    // Follow the tracked pointer, or fall back to the first one still pressed.
                    var tracked = match as w3.u_2?
                    if (tracked == null) {
                        tracked = eb.m_2.w(pressed) as w3.u_2?
                    }
                    if (tracked != null) {
                        target.h = tracked.a
                        target.b = tracked.c
                    }
                    // This is body 1's only exit with a value. It happens when no change in the
                    // latest result has d set; h becomes -1 and db.f0_2.a is returned.
                    if (pressed.isEmpty()) {
                        target.h = -1L
                        return db.f0_2.a
                    }
                    savedScope = scope
                    label = 2
                    result = scope.a(w3.m_2.Main, this)
                } while (result !== suspended)
                return suspended
            }
            2 -> {
                val suspended = jb.a_2.COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    j8.ab.b(result)
                } else {
                    j8.ab.b(result)
                    val scope = savedScope as w3.i0_2
                    val pass = captured as w3.m_2
                    // Label 1 is set before the single call, so on resume the outcome itself
                    // becomes the returned result.
                    label = 1
                    result = g1.c3_2.i(scope, pass, this)
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
            else -> {
                val suspended = jb.a_2.COROUTINE_SUSPENDED
                if (label != 0 && label != 1) {
                    if (label != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    j8.ab.b(result)
                } else {
                    val scope: w3.i0_2
                    if (label != 0) {
                        scope = savedScope as w3.i0_2
                        j8.ab.b(result)
                    } else {
                        j8.ab.b(result)
                        scope = savedScope as w3.i0_2
                        savedScope = scope
                        label = 1
                        // This first call sits under label 1. Its result is read as a w3.u_2 named
                        // down.
                        result = k8.s9_2.a(scope, this)
                        if (result === suspended) {
                            return suspended
                        }
                    }
                    val down = result as w3.u_2
                    down.a()
                    @Suppress("UNCHECKED_CAST")
                    val onPress = captured as rb.c_2<Any?, Any?>
                    val position = down.c
                    // captured receives down's c wrapped in i3.b_2 before the Main-pass call
                    // below.
                    onPress.invoke(i3.b_2(position))
                    // Cleared because, after this last suspension, the body reads only the result
                    // and never the scope.
                    savedScope = null
                    label = 2
                    result = g1.c3_2.i(scope, w3.m_2.Main, this)
                    if (result === suspended) {
                        return suspended
                    }
                }
                // The Main-pass result may be null. Only a non-null one has a() called on it
                // before the body returns db.f0_2.a.
                val up = result as w3.u_2?
                if (up != null) {
                    up.a()
                }
                return db.f0_2.a
            }
        }
    }
}
