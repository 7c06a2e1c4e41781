package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/**
 * A coroutine made from a suspend block that is not compiled as a continuation class itself, for a
 * completion without a context: resuming it runs [block] on [receiver] and reports to
 * [completion]. The coroutine itself comes from the standard library.
 */
class UndispatchedCoroutine<R, T>(completion: Continuation<T>, receiver: R, block: suspend R.() -> T) :
    Continuation<Unit> by block.createCoroutineUnintercepted(receiver, completion)
