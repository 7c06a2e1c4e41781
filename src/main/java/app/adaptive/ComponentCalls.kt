/*
 * Java-style entry points for two text composables, each taking an explicit composer and changed
 * flags.
 */
package app.adaptive

import androidx.compose.runtime.Composer
import app.state2.ComposeHelpers

/**
 * Kotlin callers write `ComponentsKt.sectionTitle(text, composer, changed)` as Java would: the
 * name points at [ComponentCalls], whose members run this package's composables with the given
 * composer.
 */
typealias ComponentsKt = ComponentCalls

object ComponentCalls {
    /** A section's title line ([TitleText]). */
    @JvmStatic
    fun sectionTitle(text: String, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { TitleText(text) }

    /** The note shown in place of an empty list ([NoteText]). */
    @JvmStatic
    fun emptyMessage(text: String, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { NoteText(text) }
}
