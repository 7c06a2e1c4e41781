/*
 * Wraps foundation's clickable for Java callers that pass a defaults mask.
 */
package foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** foundation's Modifier.clickable with its defaults mask (bit 0: enabled takes its default, true). */
object ClickModifiers {
    /**
     * The and binds before !=, so only bit 0 is tested. A mask of 1 with enabled false still gives
     * an enabled clickable. The label is passed as given, and onClick's result is dropped.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Any?, default: Int): Modifier =
        modifier.clickable(enabled = default and 1 != 0 || enabled, onClickLabel = onClickLabel) { onClick() }
}
