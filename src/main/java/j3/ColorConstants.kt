package j3

import androidx.compose.ui.graphics.Color

/** compose-ui's Color constants as packed longs, under the names the written-out icons read. */
object ColorConstants {
    /** Color.Black, the fill of material icon paths. */
    @JvmField
    val baseColor: Long = Color.Black.value.toLong()
}
