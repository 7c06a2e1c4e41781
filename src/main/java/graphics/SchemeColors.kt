/*
 * Reads colors from a material3 color scheme or ButtonColors and returns each as its raw 64-bit
 * value for Java. Also builds ButtonColors back from such values.
 */
package graphics

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Colors of a material3 ColorScheme or ButtonColors as their packed Long value, for Java callers
 * that cannot call the value-class getters.
 */
object SchemeColors {
    /**
     * value is the ULong behind Color, and toLong keeps every bit, so Color(x.toULong()) rebuilds
     * the same color.
     */
    @JvmStatic
    fun primary(scheme: ColorScheme): Long = scheme.primary.value.toLong()

    @JvmStatic
    fun primaryContainer(scheme: ColorScheme): Long = scheme.primaryContainer.value.toLong()

    @JvmStatic
    fun onPrimaryContainer(scheme: ColorScheme): Long = scheme.onPrimaryContainer.value.toLong()

    @JvmStatic
    fun surface(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    @JvmStatic
    fun onSurface(scheme: ColorScheme): Long = scheme.onSurface.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(scheme: ColorScheme): Long = scheme.onSurfaceVariant.value.toLong()

    /**
     * Each getter reads one scheme slot with no fallback, so the scheme alone decides the value.
     */
    @JvmStatic
    fun error(scheme: ColorScheme): Long = scheme.error.value.toLong()

    @JvmStatic
    fun onError(scheme: ColorScheme): Long = scheme.onError.value.toLong()

    @JvmStatic
    fun errorContainer(scheme: ColorScheme): Long = scheme.errorContainer.value.toLong()

    @JvmStatic
    fun onErrorContainer(scheme: ColorScheme): Long = scheme.onErrorContainer.value.toLong()

    /**
     * outline and outlineVariant are returned exactly as the scheme holds them, with no alpha
     * change.
     */
    @JvmStatic
    fun outline(scheme: ColorScheme): Long = scheme.outline.value.toLong()

    @JvmStatic
    fun outlineVariant(scheme: ColorScheme): Long = scheme.outlineVariant.value.toLong()

    /**
     * These are the enabled button's container and content colors, read from the given
     * ButtonColors as they stand.
     */
    @JvmStatic
    fun containerColor(colors: ButtonColors): Long = colors.containerColor.value.toLong()

    @JvmStatic
    fun contentColor(colors: ButtonColors): Long = colors.contentColor.value.toLong()

    /**
     * The two disabled getters give the colors the button uses while it is not enabled.
     */
    @JvmStatic
    fun disabledContainerColor(colors: ButtonColors): Long = colors.disabledContainerColor.value.toLong()

    @JvmStatic
    fun disabledContentColor(colors: ButtonColors): Long = colors.disabledContentColor.value.toLong()

    /** ButtonColors from four packed colors (Java cannot call its constructor, which takes Colors). */
    @JvmStatic
    fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        ButtonColors(Color(container.toULong()), Color(content.toULong()), Color(disabledContainer.toULong()), Color(disabledContent.toULong()))

    /**
     * Uses the same bit-preserving conversion as the other getters.
     */
    @JvmStatic
    fun onPrimary(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
}
