package app.workspace.actions

import kotlin.coroutines.Continuation

/**
 * A suspend block as it is called from a hand-written state machine: it takes the continuation to
 * resume and returns its value or COROUTINE_SUSPENDED.
 */
typealias SuspendAction = (Continuation<Any?>) -> Any?
