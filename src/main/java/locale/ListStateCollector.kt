/*
 * Contract for a collector that passes each event of its stream to a suspending handler along with
 * three mutable reference slots.
 */
package locale

import kotlin.jvm.internal.Ref

/**
 * A list state that follows its [events]: each event is handed to [onEvent] together with the
 * three slots the collection keeps between events.
 */
interface ListStateCollector {
    val events: EventStream

    suspend fun onEvent(event: Any?, first: Ref.ObjectRef<Any?>, second: Ref.ObjectRef<Any?>, third: Ref.ObjectRef<Any?>)
}
