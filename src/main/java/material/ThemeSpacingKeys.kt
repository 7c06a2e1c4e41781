/*
 * Pairs h2.u0_2.a with a converter that casts its value to ColorScheme and wraps it in
 * ThemeSpacing.
 */
package material

import androidx.compose.material3.ColorScheme
import app.state2.CompositionKey

/** LocalColorScheme, consumed as a ThemeSpacing. */
object ThemeSpacingKeys {
    @JvmField
    val key: CompositionKey = CompositionKey(h2.u0_2.a) { ThemeSpacing(it as ColorScheme) }
}
