/*
 * Adapts callers that pass the composer and flags explicitly onto AdaptiveTwoPane. The layout spec
 * and spacing go straight through, and each pane's Function2 content is invoked with the composer
 * current inside that pane.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.adaptive.AdaptiveLayoutSpec
import app.icons.AdaptiveTwoPane
import app.state2.ComposeHelpers

/**
 * List and detail side by side (app.icons.AdaptiveTwoPane) the way the shrunk build calls it, with
 * the composer and its flags; [spacing] is a raw dp value. The list pane's rows (the radar list's,
 * say) come one under another.
 */
object TwoPaneLayout {
    @JvmStatic
    fun render(
        layout: AdaptiveLayoutSpec,
        modifier: Modifier?,
        spacing: Float,
        leftContent: Function2<Composer, Int, Any?>,
        rightContent: Function2<Composer, Int, Any?>,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // spacing.dp converts the raw float, so 16f becomes 16 dp. The left content is wrapped
            // in a Column so its rows stack, while the right content is composed as given.
            AdaptiveTwoPane(
                layout,
                spacing.dp,
                { Column { leftContent.invoke(currentComposer, 0) } },
                { rightContent.invoke(currentComposer, 0) },
            )
        }
    }
}
