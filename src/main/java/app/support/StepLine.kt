/*
 * Draws one row's connector of a vertical step timeline: a Canvas paints the line halves, and the
 * marker box is stacked over it. The halves always meet at the vertical centre, even when the
 * marker is aligned elsewhere, so consecutive middle rows form one unbroken line.
 */
package app.support

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import app.steps.StepPosition
import app.steps.StrokeSpec

/**
 * A vertical line through the middle of [modifier]'s box with [marker] drawn over it at
 * [markerAlignment] (the centre when null). [position] says which halves of the line are drawn:
 * above the marker unless the row is the first, below it unless the row is the last.
 */
@Composable
fun StepLine(
    modifier: Modifier,
    position: StepPosition,
    strokes: StrokeSpec,
    markerAlignment: Alignment?,
    marker: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val x = size.width / 2f
            val middle = size.height / 2f
            // Each half takes its own stroke, so the line can change colour or width at the
            // marker.
            if (position == StepPosition.MIDDLE || position == StepPosition.END) {
                drawLine(strokes.before.color, Offset(x, 0f), Offset(x, middle), strokes.before.width)
            }
            if (position == StepPosition.MIDDLE || position == StepPosition.START) {
                drawLine(strokes.after.color, Offset(x, middle), Offset(x, size.height), strokes.after.width)
            }
        }
        // Declared after the Canvas, so the marker is drawn on top of the line.
        Box(modifier = Modifier.align(markerAlignment ?: Alignment.Center)) {
            marker()
        }
    }
}
