package scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Simple implementation of `AutoCloseable` that will cancel the `Job` of its
 * CoroutineContext when closed.
 *
 * @property coroutineContext the CoroutineContext associated with the coroutine scope
 * @constructor Creates a ClosableCoroutineScope
 */
class ClosableCoroutineScope(
  override val coroutineContext: CoroutineContext
) : AutoCloseable,
CoroutineScope {

  /**
   * Cancels the `Job` of the CoroutineContext, if it has one.
   */
  override fun close() {
    // A context without a Job yields null here, so close does nothing.
    val job = coroutineContext[Job]

    // Cancelling also cancels child coroutines, and calling close again on a cancelled job has no
    // further effect.
    job?.cancel(cause = null)
  }
}
