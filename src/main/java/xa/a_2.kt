package xa

/**
 * Markwon's task-list check box drawable under its R8 name:
 * a_2(checkedFillColor, normalOutlineColor, checkMarkColor).
 */
typealias a_2 = io.noties.markwon.ext.tasklist.TaskListDrawable
