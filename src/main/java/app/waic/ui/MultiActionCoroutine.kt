package app.waic.ui

import app.account.AccountBinder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks launched as coroutine bodies by the screens and the navigation. [kind] selects
 * the block; [first] and [second] are the values it captured and are cast to the types that block
 * needs. The completion is unused (the shape the callers build it in).
 */
class MultiActionCoroutine(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The customer channel: the WeChat connections of the project in second, loaded by the
            // account binder in first.
            13 -> (first as AccountBinder).loadWeChatConnection(second as String)
            else -> throw IllegalArgumentException("MultiActionCoroutine has no block $kind")
        }
    }
}
