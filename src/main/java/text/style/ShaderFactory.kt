/*
 * Defers building the brush's shader for one fixed size until the function is called, so the
 * shader is created only when it is needed.
 */
package text.style

import android.graphics.Shader
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Builds the shader of a [StyledPaint]'s brush for the given size; read through a derived state,
 * so it runs when the state is first read.
 */
internal class ShaderFactory(private val brush: ShaderBrush, private val size: Size) : () -> Shader {
    override fun invoke(): Shader = brush.createShader(size)
}
