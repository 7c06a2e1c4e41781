/*
 * Each instance holds one captured service and a kind number, and invoke picks the block by kind.
 * Only kind 12 has a block; any other kind fails with IllegalArgumentException when the body runs,
 * not when the object is built.
 */
package app.ui.coroutines

import app.account.AccountBinder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Suspend blocks that call one captured [service], launched as coroutine bodies. [kind] selects
 * the block; the completion is unused (the shape the callers build it in).
 */
class SuspendService(
    private val service: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            // The smart assistant: the Clawbot credentials of the current account.
            12 -> (service as AccountBinder).loadClawbotCredential()
            else -> throw IllegalArgumentException("SuspendService has no block $kind")
        }
    }
}
