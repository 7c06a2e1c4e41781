package app.fonts

import androidx.compose.ui.text.font.FontWeight

/** The font weights the Java copies of Text calls use. */
object FontStyleRequest {
    /** FontWeight.SemiBold, for titles. */
    @JvmField
    val emphasized: FontWeight = FontWeight.SemiBold
}
