package app.workspace.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import locale.EventStream

/**
 * The scope block that starts collecting [events] in the scope it runs in; the collection lasts as
 * long as that scope. [completion] is the continuation slot of the merged suspend lambda this
 * stands for; [kind] names the use.
 */
class FetchAction(val events: EventStream, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        events.flow.launchIn(scope)
    }
}
