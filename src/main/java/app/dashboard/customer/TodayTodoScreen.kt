/*
 * Draws parts of the overview's to-do list from TodayTask data: a tappable card per task, a
 * one-line count per tag, and a number-over-label tile. TaskCard is an ordinary composable.
 * summary and SummaryCard take the composer and changed flags from their callers and hand their
 * content to ComposeHelpers.compose. Colours arrive as Long values and become Compose Color again
 * through their unsigned bits.
 */
package app.dashboard.customer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding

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
        // Because the Surface takes onClick, the whole card is one click target, and the outline
        // keeps cards apart on the surface-coloured background.
        Surface(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            // ProfileCardContent is an object, so it is called directly with the current composer
            // and a changed mask of 0 instead of through composable call syntax.
            ProfileCardContent(task, 1).invoke(currentComposer, 0)
        }
    }

    /**
     * How many of [todo]'s entries carry each tag (overdue, today, lead …), as "tag count" in the
     * tag's colour on one line; [strings] is the caller's string source. Called with an explicit
     * composer.
     */
    @JvmStatic
    fun summary(todo: TodayTodoModel, strings: ResourceProvider, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { Summary(todo) }

    @Composable
    private fun Summary(todo: TodayTodoModel) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // groupBy keeps the order in which tags first appear, so tags [overdue, today,
            // overdue] draw "overdue 2" then "today 1". Each group's colour comes from its first
            // task, and groupBy never makes an empty group, so first() cannot throw. An empty list
            // draws an empty row.
            todo.items.groupBy { it.tag }.forEach { (tag, tasks) ->
                Text(
                    "$tag ${tasks.size}",
                    color = Color(tasks.first().color.toULong()),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }

    /**
     * One summary tile of the overview: [count] in the packed [color] over its [label]. Called
     * with an explicit composer, in the shrunk build's argument order.
     */
    @JvmStatic
    fun SummaryCard(count: Int, changed: Int, color: Long, modifier: Modifier?, label: String, composer: Composer) =
        ComposeHelpers.compose(composer, changed) {
            Surface(
                modifier = modifier ?: Modifier,
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.surface,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // toULong keeps the Long's bits unchanged, so Color(ULong) reads the same
                    // packed value the caller passed.
                    Text("$count", color = Color(color.toULong()), style = MaterialTheme.typography.titleLarge)
                    Text(label, style = MaterialTheme.typography.labelMedium)
                }
            }
        }
}
