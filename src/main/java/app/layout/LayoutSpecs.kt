package app.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.state2.ComposeHelpers

/** Foundation layout composables in the shape the compiled lambdas call them, with the composer. */
object LayoutSpecs {
    /** Spacer(modifier): an empty box of the modifier's size. */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = ComposeHelpers.compose(composer, 0) { Spacer(modifier) }

    /** Modifier.padding(horizontal, vertical) (layout.LayoutSpecs.padding). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = layout.LayoutSpecs.padding(modifier, horizontal, vertical)

    /** Modifier.padding(all), under the name a Java copy of a composable lambda gives it. */
    @JvmStatic
    fun spacer(modifier: Modifier, all: Float): Modifier = k1.c_2.A(modifier, all)
}
