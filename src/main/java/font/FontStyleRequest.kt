package font

import androidx.compose.ui.text.font.FontWeight

/** The font weights the Java copies of composable lambdas name (FontWeight constants). */
object FontStyleRequest {
    /** FontWeight.ExtraBold. */
    @JvmField
    val heavyWeight: FontWeight = FontWeight.ExtraBold

    /** FontWeight.Bold. */
    @JvmField
    val bold: FontWeight = FontWeight.Bold
}
