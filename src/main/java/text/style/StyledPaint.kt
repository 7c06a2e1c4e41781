package text.style

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.brush.TextDecoration
import app.state2.ComposeHelpers
import app.state2.State
import drawing.DrawStyle
import drawing.FillStyle
import drawing.StrokeStyle
import geometry.SizeKey
import graphics.Brush
import graphics.ColorConstants
import graphics.ColorConversions
import graphics.PaintDelegate
import graphics.ShaderBrush
import graphics.Shadow
import graphics.SolidBrush
import mlkit.vision.DurationScaler

/**
 * TextPaint that caches the last applied color, brush, draw style, shadow and decoration, so each
 * apply call touches the paint only when its value differs from the cached one.
 */
internal class StyledPaint(flags: Int) : TextPaint(flags) {

    var colorInt = 0
        set(value) {
            if (value != colorInt) {
                getPaintDelegate().setColorInt(value)
                field = value
            }
        }

    private var brush: Brush? = null
    private var shaderSize: SizeKey? = null
    private var shaderState: State<Shader>? = null
    fun applyBrush(value: Brush?, size: Long, alpha: Float) {
        if (value == null) {
            shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
            return
        }

        when (value) {
            is ShaderBrush -> {
                val hasBrushChanged = brush != value
                // With no cached size the shader counts as stale, and a new brush always forces a
                // rebuild.
                val hasShaderSizeChanged = hasBrushChanged || shaderSize?.let {
                    !SizeKey.isSame(it.value, size)
                } ?: true

                // 9205357640488583168L is a sentinel size for which no shader is built
                if (hasShaderSizeChanged && size != 9205357640488583168L) {
                    brush = value
                    shaderSize = SizeKey(size)
                    // The shader is built lazily through a state holder; an unchanged brush and
                    // size keep the existing holder.
                    shaderState = ComposeHelpers.createState(ShaderFactory(value, size))
                }

                getPaintDelegate().setShader(shaderState?.value)
                // Clearing the cached color makes the next applyColor call set a color again even
                // if the value matches the one applied before the shader.
                color = null
                Section.applyAlpha(this, alpha)
            }

            is SolidBrush -> {
                // Alpha is folded into the solid color here, while for a shader brush it is
                // applied to the paint separately.
                applyColor(DurationScaler.scaleDuration(alpha, value.color))
            }
        }
    }

    private var color: ColorConstants? = null
    fun applyColor(value: Long) {
        // 16L is a sentinel color that is never applied
        if ((color == null || !ColorConstants.isSame(
                color!!.value,
                value
            )) && value != 16L
        ) {
            color = ColorConstants(value)
            setColor(ColorConversions.toArgb(value))
            // A solid color replaces any shader, so the cached brush, size and state are dropped
            // to force a rebuild when a brush returns.
            brush = null
            shaderSize = null
            shaderState = null
            setShader(null)
        }
    }

    private var drawStyle: DrawStyle? = null
    fun applyDrawStyle(value: DrawStyle?) {
        if (value == null || drawStyle == value) {
            return
        } else {
            drawStyle = value
        }

        when (value) {
            FillStyle -> {
                style = Paint.Style.FILL
            }

            is StrokeStyle -> {
                // Style 1 sets the stroke style; the path effect is always cleared, so an earlier
                // effect never carries over.
                getPaintDelegate().setStyle(1)
                getPaintDelegate().setStrokeWidth(value.width)
                getPaintDelegate().paint.strokeMiter = value.miter
                getPaintDelegate().setStrokeCap(value.cap)
                getPaintDelegate().setStrokeJoin(value.join)
                getPaintDelegate().setPathEffect(null)
            }
        }
    }

    private var shadow: Shadow? = null
    fun applyShadow(value: Shadow?) {
        if (value == null || shadow == value) {
            return
        } else {
            shadow = value
        }

        if (value == Shadow.None) {
            clearShadowLayer()
        } else {
            // the offset packs x in the high 32 bits and y in the low 32 bits
            setShadowLayer(
                value.radius.takeIf { it != 0f } ?: Float.MIN_VALUE,
                Float.fromBits((value.offset shr 32).toInt()),
                Float.fromBits((value.offset and 0xffffffffL).toInt()),
                ColorConversions.toArgb(value.color)
            )
        }
    }

    private var textDecoration: TextDecoration? = null
    fun applyTextDecoration(value: TextDecoration?) {
        if (value == null || textDecoration == value) {
            return
        } else {
            textDecoration = value
        }

        // bit 0x1 marks underline, bit 0x2 marks line-through
        isUnderlineText =
            value.mask and 0x1 == 0x1
        isStrikeThruText =
            value.mask and 0x2 == 0x2
    }

    private var paintDelegate: PaintDelegate? = null
    fun getPaintDelegate(): PaintDelegate {
        // Created on first use and reused afterwards.
        return paintDelegate ?: PaintDelegate(this).also { paintDelegate = it }
    }
}
