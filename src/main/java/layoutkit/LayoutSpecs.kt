package layoutkit

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.state2.ComposeHelpers
import layout.ScrollState

/** Box's measure policy and the empty Box, for the Java copies of inlined Box calls. */
object LayoutSpecs {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic
    fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): ScrollState =
        ScrollState(layout.BoxLayout.policy(alignment, propagateMinConstraints))

    /** Box(modifier), a box with no content. */
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, changed) { Box(modifier) }
}
