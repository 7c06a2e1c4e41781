package k1

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Foundation layout composables in the shape the compiled lambdas call them (app.layout.LayoutSpecs). */
object LayoutSpecs {
    /** Spacer(modifier): an empty box of the modifier's size. */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = app.layout.LayoutSpecs.spacer(modifier, composer)
}
