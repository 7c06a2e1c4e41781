/*
 * Extends TextPaint so that brush, color, draw style, shadow and text decoration are each applied
 * only when the value differs from the last one stored. Brush and color share state: a color
 * clears the shader fields, and a shader brush clears the stored color, so switching back and
 * forth always reaches the paint. Blend mode, shader and stroke settings go through a Compose
 * paint that wraps this same object and is created on first use.
 */
package text.style

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill as FillStyle
import androidx.compose.ui.graphics.drawscope.Stroke as StrokeStyle
import androidx.compose.ui.geometry.Size as SizeKey
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ColorConstants
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Paint as PaintDelegate
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.asComposePaint
import mlkit.vision.DurationScaler

internal class StyledPaint(flags: Int) : TextPaint(flags) {

    // The paint's blend mode; a new paint blends with SrcOver.
    var colorInt = BlendMode.SrcOver
        set(value) {
            // The delegate wraps this paint, so setting its blend mode changes this object.
            if (value != colorInt) {
                getPaintDelegate().blendMode = value
                field = value
            }
        }

    private var brush: Brush? = null
    private var shaderSize: SizeKey? = null
    private var shaderState: State<Shader>? = null
    /**
     * A null brush resets all shader fields and removes the shader, while a solid brush is handed
     * to applyColor.
     */
    fun applyBrush(value: Brush?, size: SizeKey, alpha: Float) {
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
                // Example: the same brush at 100x50 after 100x50 gives false, so the cached shader
                // is kept. The first call has a null shaderSize and gives true.
                val hasShaderSizeChanged = hasBrushChanged || shaderSize?.let {
                    it != size
                } ?: true

                // Size.Unspecified (packed 9205357640488583168L) is a sentinel size for which no shader is built
                if (hasShaderSizeChanged && size != SizeKey.Unspecified) {
                    brush = value
                    shaderSize = size
                    // The size is stored only when a shader is built, so an unspecified size never
                    // replaces it.
                    shaderState = derivedStateOf(ShaderFactory(value, size))
                }

                // With an unspecified size and no earlier state, this sets the shader to null.
                getPaintDelegate().shader = shaderState?.value
                // Clearing the color means a later applyColor with the same color still resets the
                // shader.
                color = null
                Section.applyAlpha(this, alpha)
            }

            is SolidBrush -> {
                applyColor(ColorConstants(DurationScaler.scaleDuration(alpha, value.value.value.toLong()).toULong()))
            }
        }
    }

    private var color: ColorConstants? = null
    /**
     * Clearing the brush fields makes the next shader brush count as changed, so its shader is
     * rebuilt.
     */
    fun applyColor(value: ColorConstants) {
        // Color.Unspecified (packed 16L) is a sentinel color that is never applied
        if ((color == null || color!! !=
                value
            ) && value != ColorConstants.Unspecified
        ) {
            color = value
            setColor(value.toArgb())
            brush = null
            shaderSize = null
            shaderState = null
            setShader(null)
        }
    }

    private var drawStyle: DrawStyle? = null
    fun applyDrawStyle(value: DrawStyle?) {
        // A null draw style leaves the current style in place, and the same style is skipped.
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
                // Style 1 sets the stroke style; the path effect is always taken from the style, so
                // an earlier effect never carries over.
                getPaintDelegate().style = PaintingStyle.Stroke
                // Width, miter, cap and join are all rewritten on each stroke change.
                getPaintDelegate().strokeWidth = value.width
                getPaintDelegate().strokeMiterLimit = value.miter
                getPaintDelegate().strokeCap = value.cap
                getPaintDelegate().strokeJoin = value.join
                getPaintDelegate().pathEffect = value.pathEffect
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

        // Android's setShadowLayer removes the shadow when the radius is 0. A blur of 0 is
        // therefore sent as Float.MIN_VALUE, which keeps a sharp shadow.
        if (value == Shadow.None) {
            clearShadowLayer()
        } else {
            // the offset packs x in the high 32 bits and y in the low 32 bits
            setShadowLayer(
                value.blurRadius.takeIf { it != 0f } ?: Float.MIN_VALUE,
                Float.fromBits((value.offset.packedValue shr 32).toInt()),
                Float.fromBits((value.offset.packedValue and 0xffffffffL).toInt()),
                value.color.toArgb()
            )
        }
    }

    private var textDecoration: TextDecoration? = null
    fun applyTextDecoration(value: TextDecoration?) {
        if (value == null || textDecoration == value) {
            return
        } else {
            // Both flags are reassigned each time. A mask of 0x3 turns both on, and a later mask
            // of 0x1 turns strike-through off again.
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
        // The wrapper is built once and reused, so every delegate write reaches this paint.
        return paintDelegate ?: this.asComposePaint().also { paintDelegate = it }
    }
}
