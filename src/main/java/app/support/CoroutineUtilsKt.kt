/*
 * Starts suspend lambdas by hand instead of through the standard library's intercepted start.
 * createCoroutineUnintercepted builds a continuation, intercepted adds the context's interceptor
 * when there is one, and startUninterceptedOrReturn runs a block at once on the calling thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import app.coroutines.ContextContinuation
import app.coroutines.DispatchedCoroutine
import app.coroutines.ImmediateContinuation
import app.coroutines.UndispatchedCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

fun (suspend Any?.() -> Unit).createCoroutineUnintercepted(
    receiver: Continuation<Any>,
    completion: Continuation<Any>
): Continuation<Any> {
    // Compiled suspend lambdas extend BaseContinuationImpl and build their own continuation. Other
    // functions get a wrapper, chosen by whether the completion's context is empty.
    if (this is BaseContinuationImpl) {
        return create(receiver, completion) as Continuation<Any>
    }
    val context = completion.context
    return if (context === EmptyCoroutineContext) {
        UndispatchedCoroutine(completion, receiver, this)
    } else {
        DispatchedCoroutine(completion, context, this, receiver)
    } as Continuation<Any>
}

fun Continuation<Any>.intercepted(): Continuation<Any> {
    val interceptable = this as? ContinuationImpl
    // A continuation that isn't a ContinuationImpl has no interceptor and comes back unchanged.
    return if (interceptable != null) (interceptable.intercepted() ?: this) as Continuation<Any> else this
}

fun <R, T> (suspend R.() -> T).startUninterceptedOrReturn(
    receiver: R,
    completion: Continuation<T>
): Any? {
    val context = completion.context
    // Wraps the completion so the block runs without dispatching
    val wrapper = if (context === EmptyCoroutineContext) {
        ImmediateContinuation(completion)
    } else {
        ContextContinuation(completion, context)
    }
    // A suspend function compiles to one that takes its continuation last. The call returns either
    // the value or the suspended marker.
    return (this as (R, Any?) -> Any?).invoke(receiver, wrapper)
}
