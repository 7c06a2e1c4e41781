/*
 * Shows a Material3 tooltip from a coroutine through the TooltipState in repository, with Default
 * mutate priority when mode is 0 and UserInput priority for any other mode.
 */
package app.chat.compose

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class DispatcherSuspendLambda(
    val repository: androidx.compose.material3.TooltipState,
    val mode: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (mode == 0) {
            repository.show(androidx.compose.foundation.MutatePriority.Default)
        } else {
            repository.show(androidx.compose.foundation.MutatePriority.UserInput)
        }
    }
}
