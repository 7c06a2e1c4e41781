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

    /** Modifier.padding(horizontal, vertical), under the name the written-out layout calls use. */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = padding(modifier, horizontal, vertical)

    /** Modifier.padding(all). */
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = c_2.A(modifier, all)

    /** Modifier.padding(start, top, end, bottom). */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier = c_2.E(modifier, start, top, end, bottom, 0)
}
