/*
 * Draws the scanner overlay: a square window, a dimmed mask around it, a thin border, white corner
 * brackets and a hint line below. All geometry is recomputed on each draw from the current width
 * and height, so the overlay follows size changes without stored layout state.
 */
package com.ralmelor.waic.android.ui.scan

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.ralmelor.waic.android.R

class QrScanFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : View(context, attrs, 0) {
    private val density = resources.displayMetrics.density
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(82, 0, 0, 0)
        style = Paint.Style.FILL
    }
    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 5f
        strokeCap = Paint.Cap.SQUARE
    }
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(150, 255, 255, 255)
        style = Paint.Style.STROKE
        strokeWidth = 1.5f
    }
    private val hintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(245, 255, 255, 255)
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            18f,
            resources.displayMetrics,
        )
    }
    private val frameRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The side is 72% of the width or 34% of the height, whichever is smaller, centred
        // horizontally with its top at 28% of the height. For 1080 by 2340 px: side = min(777.6,
        // 795.6) = 777.6, left = 151.2, top = 655.2, bottom = 1432.8.
        val side = minOf(width * 0.72f, height * 0.34f)
        val left = (width - side) / 2f
        val top = height * 0.28f
        frameRect.set(left, top, left + side, top + side)

        // Four bands, above, below, left and right of the window, dim everything except the window
        // itself.
        canvas.drawRect(0f, 0f, width.toFloat(), frameRect.top, maskPaint)
        canvas.drawRect(0f, frameRect.bottom, width.toFloat(), height.toFloat(), maskPaint)
        canvas.drawRect(0f, frameRect.top, frameRect.left, frameRect.bottom, maskPaint)
        canvas.drawRect(frameRect.right, frameRect.top, width.toFloat(), frameRect.bottom, maskPaint)
        canvas.drawRect(frameRect, borderPaint)

        // Each bracket arm is 16% of the side, 124.4 px in the example above, drawn as two lines
        // per corner.
        val corner = side * 0.16f
        canvas.drawLine(frameRect.left, frameRect.top, frameRect.left + corner, frameRect.top, cornerPaint)
        canvas.drawLine(frameRect.left, frameRect.top, frameRect.left, frameRect.top + corner, cornerPaint)
        canvas.drawLine(frameRect.right - corner, frameRect.top, frameRect.right, frameRect.top, cornerPaint)
        canvas.drawLine(frameRect.right, frameRect.top, frameRect.right, frameRect.top + corner, cornerPaint)
        canvas.drawLine(frameRect.left, frameRect.bottom - corner, frameRect.left, frameRect.bottom, cornerPaint)
        canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left + corner, frameRect.bottom, cornerPaint)
        canvas.drawLine(frameRect.right - corner, frameRect.bottom, frameRect.right, frameRect.bottom, cornerPaint)
        canvas.drawLine(frameRect.right, frameRect.bottom - corner, frameRect.right, frameRect.bottom, cornerPaint)

        val text = context.getString(R.string.qr_scan_hint)
        val metrics = hintPaint.fontMetrics
        // The baseline is 40 dp below the window; ascent is negative, so subtracting half of
        // ascent plus descent centres the glyphs vertically on that line.
        val baseline = frameRect.bottom + 40f * density - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(text, frameRect.centerX(), baseline, hintPaint)
    }
}
