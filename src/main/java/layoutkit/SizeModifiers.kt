package layoutkit

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.UiModifier

/** foundation-layout's size modifiers for the Java copies, with raw dp values. */
object SizeModifiers {
    /** Modifier.size(size). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): UiModifier = UiModifier.of(modifier.size(size.dp))

    /** Modifier.width(width). */
    @JvmStatic
    fun width(modifier: Modifier, width: Float): UiModifier = UiModifier.of(modifier.width(width.dp))

    /** Modifier.height(height). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): UiModifier = UiModifier.of(modifier.height(height.dp))
}
