package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * Like [UndispatchedCoroutine], for a completion with a [context] (the completion's own), which the
 * coroutine runs in so that it can be intercepted. The coroutine itself comes from the standard
 * library.
 */
class DispatchedCoroutine<R, T>(completion: Continuation<T>, override val context: CoroutineContext, block: suspend R.() -> T, receiver: R) :
    Continuation<Unit> by block.createCoroutineUnintercepted(receiver, completion)
