/*
 * Calling the object gives Markwon's soft-break-to-new-line plugin, ready to add to a Markwon
 * builder.
 */
package va

import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.SoftBreakAddsNewLinePlugin

/** Markwon's core plugin that turns a soft line break into a new line, under its R8 name. */
object a_2 {
    operator fun invoke(): MarkwonPlugin = SoftBreakAddsNewLinePlugin.create()
}
