/*
 * Fills a lazy list with the today to-do cards. Each entry becomes an item keyed by its id, so a
 * card keeps its item state when entries move. Each item's content is a composable lambda instance
 * built from ItemCompositionLambda with the task list and the opened state. The scope arrives
 * untyped and is cast to LazyListScope.
 */
package lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.items
import app.dashboard.customer.ItemCompositionLambda
import app.dashboard.customer.ListItemAccessor
import app.dashboard.customer.TodayTodoModel
import app.state2.ComposeHelpers

/**
 * The body of the "today" to-do list: one card per entry of [todo] (ItemCompositionLambda, the
 * task-card item), keyed by its id; tapping a card puts its entry into [opened]. [kind] is the call
 * site's tag.
 */
class ReportLambdaD(
    private val todo: TodayTodoModel,
    private val kind: Int,
    private val opened: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        // Read once per call, so the key, the accessor and the item content all index the same
        // list.
        val tasks = todo.items
        (scope as LazyListScope).items(
            tasks.size,
            { tasks[it].id },
            ComposeHelpers.unchecked(ListItemAccessor(2, tasks)),
            composableLambdaInstance(802480018, true, ItemCompositionLambda(tasks, opened, 1)),
        )
        // Unit is returned because the function type is (Any?) -> Any?.
        return Unit
    }
}
