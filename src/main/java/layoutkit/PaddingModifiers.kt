package layoutkit

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.UiModifier

/** foundation-layout's padding modifier for the Java copies, with a raw dp value. */
object PaddingModifiers {
    /** Modifier.padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): UiModifier = UiModifier.of(modifier.padding(all.dp))
}
