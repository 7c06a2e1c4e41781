/*
 * Exposes material3's Checkbox as one static call for code that passes the composer itself. The
 * checkbox is emitted inside ComposeHelpers.compose with that composer.
 */
package h2

import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.state2.ComposeHelpers

/** material3 Checkbox (R8 named its file class k0_2) for callers holding the composer. */
object k0_2 {
    /** Checkbox: [colors] null takes CheckboxDefaults' colors. */
    @JvmStatic
    fun a(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier?,
        enabled: Boolean,
        colors: CheckboxColors?,
        composer: Composer,
        changed: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // A null modifier becomes the empty Modifier. checked, enabled and onCheckedChange go
            // to Checkbox unchanged, so a null onCheckedChange reaches it as null.
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier ?: Modifier,
                enabled = enabled,
                colors = colors ?: CheckboxDefaults.colors(),
            )
        }
    }
}
