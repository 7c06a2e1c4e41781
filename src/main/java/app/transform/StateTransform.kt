/*
 * Each instance pairs a kind number with one captured value, and invoke switches on the kind to
 * choose how to cast the value and what to draw. Kind 17 paints a filled disc, a full-circle track
 * ring and a progress arc over it, all centred and sized to the smaller side; other kinds draw
 * nothing.
 */
package app.transform

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.customer.LeadScoreMedalStyle

/**
 * Draw blocks that capture one value, chosen by kind. Only kind 17 is used here: the lead score
 * medal's ring, drawn from a [LeadScoreMedalStyle].
 */
class StateTransform(private val kind: Int, private val captured: Any?) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        when (kind) {
            17 -> {
                // A captured value of any other type throws ClassCastException here.
                val style = captured as LeadScoreMedalStyle
                val center = Offset(scope.size.width / 2.0f, scope.size.height / 2.0f)
                val radius = minOf(scope.size.width, scope.size.height) / 2.0f
                // The stroke is 16% of the radius. For example, a 100 x 80 area gives radius 40,
                // stroke 6.4 and ring radius 40 - 3.2 - 1 = 35.8.
                val sw = 0.16f * radius
                // Progress is clamped to 0..1. The arc starts at the top (-90°), so 0.25 sweeps 90°.
                val coef = style.percent.coerceIn(0.0f, 1.0f)
                // Style colours are stored as packed longs and rebuilt with Color(ULong).
                scope.drawCircle(color = Color(style.fill.toULong()), radius = radius, center = center)
                // Insetting by half the stroke plus one pixel keeps the stroked ring just inside
                // the disc's edge.
                val ringRadius = radius - sw / 2.0f - 1.0f
                scope.drawCircle(
                    color = Color(style.track.toULong()),
                    radius = ringRadius,
                    center = center,
                    style = Stroke(width = sw, cap = StrokeCap.Round),
                )
                // No arc is drawn at zero progress, leaving only the track.
                if (coef > 0.0f) {
                    // The arc uses the ring's bounding square, so it lies exactly over the track;
                    // round caps let it reach slightly past its sweep.
                    scope.drawArc(
                        color = Color(style.progress.toULong()),
                        startAngle = -90.0f,
                        sweepAngle = coef * 360.0f,
                        useCenter = false,
                        topLeft = Offset(center.x - ringRadius, center.y - ringRadius),
                        size = Size(2.0f * ringRadius, 2.0f * ringRadius),
                        style = Stroke(width = sw, cap = StrokeCap.Round),
                    )
                }
            }
        }
    }
}
