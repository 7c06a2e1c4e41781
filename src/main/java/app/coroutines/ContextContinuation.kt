/*
 * Forwards every result unchanged to the wrapped completion, but reports a context chosen by the
 * caller instead of the completion's own.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/**
 * Passes the result of a suspend block straight to [completion], running in [context].
 */
class ContextContinuation<T>(private val completion: Continuation<T>, override val context: CoroutineContext) : Continuation<T> {
    override fun resumeWith(result: Result<T>) {
        completion.resumeWith(result)
    }
}
