/*
 * Draws one platform chip's content by running IconPainterRow through ComposeHelpers.compose with
 * the incoming composer and flags.
 */
package lambdas

import androidx.compose.runtime.Composer
import app.compose.ContentHost
import app.compose.IconPainterRow
import app.resources.ResourceProvider
import app.state2.ComposeHelpers

/**
 * The content of one chip of the platform selector: the [platform]'s name, highlighted when
 * [selected]; [kind] is the call site's tag.
 */
class ReportLambdaF(
    private val platform: Any?,
    private val resources: ResourceProvider,
    private val selected: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // platform arrives untyped and must be a ContentHost; any other value throws
        // ClassCastException when the chip composes.
        ComposeHelpers.compose(composer, changed) { IconPainterRow(platform as ContentHost, resources, selected) }
    }
}
