package h2

import androidx.compose.material3.ColorScheme

/**
 * The material ColorScheme's colour roles for Java callers, under the letters R8 gave its fields
 * (declaration order: a primary, b onPrimary, ... q onSurface, s onSurfaceVariant, ... A outline,
 * B outlineVariant), each packed in a long as Compose stores a Color: the scheme's getters carry
 * the Color value-class mangling, so Java can't call them.
 */
object t0_2 {
    /** onSurfaceVariant. */
    @JvmStatic
    fun s(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    /** outlineVariant. */
    @JvmStatic
    fun B(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /** surfaceVariant. */
    @JvmStatic
    fun r(scheme: ColorScheme): Long = scheme.surfaceVariant.value.toLong()

    /** primary. */
    @JvmStatic
    fun a(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    /** surface. */
    @JvmStatic
    fun p(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    /** onSurface. */
    @JvmStatic
    fun q(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    /** error. */
    @JvmStatic
    fun w(scheme: ColorScheme): Long = scheme.error.value.toLong()
}
