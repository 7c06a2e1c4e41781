/*
 * Wraps a completion without changing anything: results pass straight through, and the context is
 * read from the completion on every access.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Passes the result of a suspend block straight to [completion], for a completion without a
 * context.
 */
class ImmediateContinuation<T>(private val completion: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext
        get() = completion.context

    override fun resumeWith(result: Result<T>) {
        completion.resumeWith(result)
    }
}
