/*
 * Converts plain floats and ints to dp and appends foundation padding and aspect-ratio modifiers,
 * or emits a spacer, for Java callers. In E and C, each set bit of the default mask forces its
 * side to 0 dp and ignores the value passed for it. For example, E(m, 8f, 4f, 8f, 4f, 12) has bits
 * 4 and 8 set, so it pads start 8 dp, top 4 dp, end 0 and bottom 0. A mask of 0 uses every
 * argument. The test parses as (default and 1) != 0, because Kotlin's infix and binds tighter than
 * !=.
 */
package k1

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** foundation-layout's padding modifiers for Java callers, with raw dp values (PaddingKt). */
object c_2 {
    /** Modifier.padding(all). */
    @JvmStatic
    fun A(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun B(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Spacer(modifier): empty space of the modifier's size. */
    @JvmStatic
    fun f(modifier: Modifier, composer: androidx.compose.runtime.Composer) {
        // Emits the Spacer through app.state2.ComposeHelpers.compose, passing the composer, 0 and
        // a lambda that captures modifier.
        app.state2.ComposeHelpers.compose(composer, 0) { androidx.compose.foundation.layout.Spacer(modifier) }
    }

    /**
     * Modifier.padding(start, top, end, bottom); [default] marks the sides left at 0 (start 1,
     * top 2, end 4, bottom 8).
     */
    @JvmStatic
    fun E(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, default: Int): Modifier =
        modifier.padding(
            start = if (default and 1 != 0) 0.dp else start.dp,
            top = if (default and 2 != 0) 0.dp else top.dp,
            end = if (default and 4 != 0) 0.dp else end.dp,
            bottom = if (default and 8 != 0) 0.dp else bottom.dp,
        )

    /** Modifier.aspectRatio(1f): as tall as it is wide. */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.aspectRatio(1f)

    /**
     * Modifier.padding(horizontal, vertical); [default] marks the sides left at 0 (horizontal 1,
     * vertical 2).
     */
    @JvmStatic
    fun C(modifier: Modifier, horizontal: Float, vertical: Float, default: Int): Modifier =
        modifier.padding(
            horizontal = if (default and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (default and 2 != 0) 0.dp else vertical.dp,
        )

    /** Modifier.padding(all), the dp value given as an Int. */
    @JvmStatic
    fun A(modifier: Modifier, all: Int): Modifier = modifier.padding(all.dp)
}
