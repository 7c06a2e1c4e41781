package app.dashboard.customer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The overview's "today" to-do list.
 */
object TodayTodoScreen {
    /**
     * One to-do as a bordered card: a dot in the task's colour, its lines (ProfileCardContent's
     * row layout) and a trailing arrow; tapping it runs [onClick].
     */
    @JvmStatic
    @Composable
    fun TaskCard(task: TodayTask, onClick: () -> Unit) {
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            ProfileCardContent(task, 1).invoke(currentComposer, 0)
        }
    }
}
