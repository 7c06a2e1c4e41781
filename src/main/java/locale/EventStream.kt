/*
 * Exposes a stream of untyped events as a Flow for collectors.
 */
package locale

import kotlinx.coroutines.flow.Flow

/** A stream of events under the name its readers use: its [flow] is collected while it is needed. */
interface EventStream {
    val flow: Flow<Any?>
}
