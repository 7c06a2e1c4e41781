/*
 * Each function forwards to the matching plugin's create factory and keeps no state of its own.
 */
package sa

import android.content.Context
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import xa.a_2

/**
 * Markwon's extension plugins, merged by R8 into one class: b_2() is the strikethrough plugin,
 * b_2(drawable) the task-list plugin drawing its boxes with that drawable, and [g] the table plugin
 * themed from the context.
 */
object b_2 {
    operator fun invoke(): MarkwonPlugin = StrikethroughPlugin.create()

    operator fun invoke(drawable: a_2): MarkwonPlugin = TaskListPlugin.create(drawable)

    /**
     * The table plugin takes its theme from this context, so the context passed in decides how
     * tables look.
     */
    fun g(context: Context): MarkwonPlugin = TablePlugin.create(context)
}
