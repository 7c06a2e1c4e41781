/*
 * Calls material3's indeterminate circular and determinate linear progress indicators through
 * static methods. Each resolves every argument before the call. A set bit in default picks the
 * ProgressIndicatorDefaults value; otherwise the caller's packed colour long, raw dp float or
 * integer stroke-cap code is converted. strokeCapOf decodes the cap code for both methods.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package h2

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.state2.ComposeHelpers

/**
 * material3's progress indicators for callers that hold the composer: colors come packed in longs,
 * widths as raw dp values, the stroke cap as its value, and [default] marks with the indicator's
 * own bit numbering the arguments that take its defaults.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object s3_2 {
    /**
     * The indeterminate CircularProgressIndicator (modifier 0, color 1, stroke width 2, track
     * color 3, stroke cap 4, gap size 5).
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        color: Long,
        strokeWidth: Float,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Example: default 62 sets bits 1 to 5. Only the caller's modifier is kept, and
            // colour, width, track colour, cap and gap all come from ProgressIndicatorDefaults.
            CircularProgressIndicator(
                modifier = if (default and 1 != 0) Modifier else modifier ?: Modifier,
                color = if (default and 2 != 0) ProgressIndicatorDefaults.circularColor else Color(color.toULong()),
                strokeWidth = if (default and 4 != 0) ProgressIndicatorDefaults.CircularStrokeWidth else strokeWidth.dp,
                trackColor = if (default and 8 != 0) ProgressIndicatorDefaults.circularIndeterminateTrackColor else Color(trackColor.toULong()),
                strokeCap = if (default and 16 != 0) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCapOf(strokeCap),
                gapSize = if (default and 32 != 0) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else gapSize.dp,
            )
        }
    }

    /** StrokeCap by its value: 0 butt, 1 round, 2 square. */
    private fun strokeCapOf(value: Int): StrokeCap = when (value) {
        // Any code other than 1 or 2, including negative or out-of-range values, decodes to Butt.
        1 -> StrokeCap.Round
        2 -> StrokeCap.Square
        else -> StrokeCap.Butt
    }

    /**
     * The determinate LinearProgressIndicator (progress 0, modifier 1, color 2, track color 3,
     * stroke cap 4, gap size 5, stop indicator 6).
     */
    @JvmStatic
    fun b(
        progress: () -> Float,
        modifier: Modifier?,
        color: Long,
        trackColor: Long,
        strokeCap: Int,
        gapSize: Float,
        drawStopIndicator: (androidx.compose.ui.graphics.drawscope.DrawScope.() -> Unit)?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // Colour and cap are resolved before the call because the default stop-indicator
            // lambda below needs them. That way the stop dot matches the bar's colour and cap.
            val colorValue = if (default and 4 != 0) ProgressIndicatorDefaults.linearColor else Color(color.toULong())
            val trackColorValue = if (default and 8 != 0) ProgressIndicatorDefaults.linearTrackColor else Color(trackColor.toULong())
            val strokeCapValue = if (default and 16 != 0) ProgressIndicatorDefaults.LinearStrokeCap else strokeCapOf(strokeCap)
            // Mask 1 is never read, so progress is always the caller's lambda and must always be
            // supplied.
            androidx.compose.material3.LinearProgressIndicator(
                progress = progress,
                modifier = if (default and 2 != 0) Modifier else modifier ?: Modifier,
                color = colorValue,
                trackColor = trackColorValue,
                strokeCap = strokeCapValue,
                gapSize = if (default and 32 != 0) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
                drawStopIndicator = if (default and 64 != 0 || drawStopIndicator == null) {
                    { ProgressIndicatorDefaults.drawStopIndicator(this, ProgressIndicatorDefaults.LinearTrackStopIndicatorSize, colorValue, strokeCapValue) }
                } else {
                    // This branch is reached only when bit 6 is clear and a drawer was given. A
                    // null drawer falls back to the default stop indicator above, never to no
                    // indicator.
                    drawStopIndicator
                },
            )
        }
    }
}
