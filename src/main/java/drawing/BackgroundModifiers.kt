package drawing

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import ui.UiModifier

/** foundation's background modifier for the Java copies, with a raw color value. */
object BackgroundModifiers {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): UiModifier =
        UiModifier.of(modifier.background(Color(color.toULong()), shape))
}
