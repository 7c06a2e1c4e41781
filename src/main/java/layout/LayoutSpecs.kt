package layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import k1.c_2

/** foundation-layout's padding modifiers and Spacer for Java callers, with raw dp values. */
object LayoutSpecs {
    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = c_2.B(modifier, horizontal, vertical)

    /** Modifier.fillMaxSize(). */
    @JvmStatic
    fun fillSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Spacer(modifier). */
    @JvmStatic
    fun spacer(modifier: Modifier, composer: Composer) = c_2.f(modifier, composer)
}
