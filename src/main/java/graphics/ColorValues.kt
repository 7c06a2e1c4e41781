package graphics

import androidx.compose.ui.graphics.Color

/** Compose's named colors as raw color values. */
object ColorValues {
    /** Color.Transparent. */
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()
}
