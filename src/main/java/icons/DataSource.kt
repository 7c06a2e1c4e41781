/*
 * Declares one suspending entry point that is handed the coroutine scope to run in.
 */
package icons

import kotlinx.coroutines.CoroutineScope

/** A source of data whose loading runs inside a coroutine scope (see app.workspace.actions.ActionRunner). */
interface DataSource {
    suspend fun run(scope: CoroutineScope)
}
