package j3

import androidx.compose.ui.graphics.Color

/** Compose's ColorKt (Color from a packed ARGB number) under its R8 name. */
object a0_2 {
    /** Color(argb), e.g. 0xFF4CAF50. */
    @JvmStatic
    fun d(argb: Long): Color = Color(argb)
}
