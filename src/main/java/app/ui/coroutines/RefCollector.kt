/*
 * emit forwards every value with the same ref object, so all events of one collection share, and
 * can update, one slot.
 */
package app.ui.coroutines

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import widgets.MarkerHolder

/** Collects a marker's events: each goes to [owner]'s onEvent with the slot [ref]; [kind] names the use. */
class RefCollector(val ref: Ref.ObjectRef<Any?>, val kind: Int, val owner: MarkerHolder) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.onEvent(value, ref)
    }
}
