/*
 * Pairs an event source with a suspending handler; the ObjectRef lets each call read and replace
 * the value the previous call left.
 */
package widgets

import kotlin.jvm.internal.Ref
import locale.EventStream

/** A marker whose [events] are followed; each event is handed to [onEvent] with the slot kept between events. */
interface MarkerHolder {
    val events: EventStream

    suspend fun onEvent(event: Any?, last: Ref.ObjectRef<Any?>)
}
