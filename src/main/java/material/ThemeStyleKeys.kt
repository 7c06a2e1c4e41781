/*
 * Pairs widgets.ThemeStyleKeys.local with a converter that casts its value to Typography and wraps
 * it in ThemeStyles; key and styles are one object.
 */
package material

import androidx.compose.material3.Typography
import app.state2.CompositionKey

/** LocalTypography, consumed as a ThemeStyles. */
object ThemeStyleKeys {
    @JvmField
    val key: CompositionKey = CompositionKey(widgets.ThemeStyleKeys.local) { ThemeStyles(it as Typography) }

    /** [key], under the name other Java callers read. */
    @JvmField
    val styles: CompositionKey = key
}
