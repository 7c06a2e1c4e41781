/*
 * Exposes the text selection colour composition local as a static field for Java callers.
 */
package d2

import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.ProvidableCompositionLocal

/** androidx.compose.foundation.text.selection.TextSelectionColorsKt under its R8 name: [a] is LocalTextSelectionColors. */
object m1_2 {
    /**
     * JvmField on an object property makes a a plain static field with no getter.
     */
    @JvmField
    val a: ProvidableCompositionLocal<TextSelectionColors> = LocalTextSelectionColors
}
