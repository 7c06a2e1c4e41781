package lambdas

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.dashboard.customer.TodayTodoModel
import app.dashboard.customer.TodayTodoScreen

/**
 * The body of the "today" to-do list: one card per entry of [todo], keyed by its id; tapping a
 * card puts its entry into [opened]. [kind] is the call site's tag.
 */
class ReportLambdaD(
    private val todo: TodayTodoModel,
    private val kind: Int,
    private val opened: MutableState<Any?>,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as LazyListScope).items(todo.items, key = { it.id }) { task ->
            TodayTodoScreen.TaskCard(task) { opened.value = task }
        }
        return Unit
    }
}
