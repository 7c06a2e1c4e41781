package app.workspace.actions

import icons.DataSource
import kotlinx.coroutines.CoroutineScope

/**
 * The scope block that runs [source]'s work in the scope it runs in. [completion] is the
 * continuation slot of the merged suspend lambda this stands for; [kind] names the use.
 */
class ActionRunner(val source: DataSource, val completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.run(scope)
    }
}
