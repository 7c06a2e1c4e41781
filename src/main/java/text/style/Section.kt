/*
 * Maps a 0..1 alpha fraction onto the paint's 0..255 alpha scale.
 */
package text.style

import android.text.TextPaint
import kotlin.math.roundToInt

/** Alpha helper of [StyledPaint]. */
internal object Section {
    /** Sets the paint's alpha from a 0..1 fraction, clamped; NaN leaves it unchanged. */
    fun applyAlpha(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) {
            // Example: 0.5 gives 127.5, rounded to 128; 1.5 is clamped to 1 and gives 255.
            paint.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
        }
    }
}
