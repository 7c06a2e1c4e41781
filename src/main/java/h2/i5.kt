/*
 * Calls material3 Text from Java. It turns packed longs into Color and TextUnit values, an int
 * into a TextOverflow, and a bit mask into Text's defaults. The text itself is always used; every
 * other argument is replaced by Text's default when its bit is set. A null modifier or style also
 * falls back to the default. LocalTextStyle is read inside the compose block, where a composition
 * is available.
 */
package h2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.state2.ComposeHelpers

/**
 * material3 Text for callers that hold the composer and pass the arguments the way the shrunk
 * build does: the ones R8 found always left at their defaults are gone (font style and family,
 * decoration, text layout callback), colors and text units come packed in longs, and [default]
 * marks with Text's own bit numbering (text 0, modifier 1, color 2, auto size 3, font size 4,
 * font style 5, font weight 6, font family 7, letter spacing 8, decoration 9, align 10, line
 * height 11, overflow 12, soft wrap 13, max lines 14, min lines 15, callback 16, style 17) the
 * arguments that take Text's defaults. The text align comes boxed (a TextAlign or null) and is
 * typed Any? so that the method keeps its plain name for Java.
 */
object i5 {
    /**
     * Colors come as raw Color bits, sizes and spacings as packed TextUnits (see textUnit), and
     * overflow as an int (see textOverflow).
     */
    @JvmStatic
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) {
        ComposeHelpers.compose(composer, 0) {
            // A default of 1024 sets only bit 10, so textAlign is null whatever was passed, while
            // a given modifier and color still apply.
            Text(
                text = text,
                modifier = if (default.has(1)) Modifier else modifier ?: Modifier,
                color = if (default.has(2)) Color.Unspecified else Color(color.toULong()),
                fontSize = if (default.has(4)) TextUnit.Unspecified else textUnit(fontSize),
                fontWeight = if (default.has(6)) null else fontWeight,
                letterSpacing = if (default.has(8)) TextUnit.Unspecified else textUnit(letterSpacing),
                textAlign = if (default.has(10)) null else textAlign as TextAlign?,
                lineHeight = if (default.has(11)) TextUnit.Unspecified else textUnit(lineHeight),
                overflow = if (default.has(12)) TextOverflow.Clip else textOverflow(overflow),
                softWrap = if (default.has(13)) true else softWrap,
                maxLines = if (default.has(14)) Int.MAX_VALUE else maxLines,
                minLines = if (default.has(15)) 1 else minLines,
                style = if (default.has(17)) LocalTextStyle.current else style ?: LocalTextStyle.current,
            )
        }
    }

    /**
     * The and binds before !=, so the expression tests exactly one bit.
     */
    private fun Int.has(bit: Int): Boolean = this and (1 shl bit) != 0

    /** A packed TextUnit: the unit type in the high 32 bits (1 sp, 2 em), the float bits below. */
    private fun textUnit(packed: Long): TextUnit {
        // The low 32 bits are read as float bits, so 0x41600000 reads as 14.0.
        val value = Float.fromBits(packed.toInt())
        // ushr keeps the high half unsigned. 0x1_41600000 gives 14.sp, a high half of 2 gives em,
        // and any other high half, including 0, gives Unspecified.
        return when (packed ushr 32) {
            1L -> value.sp
            2L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** TextOverflow by its value: 1 clip, 2 ellipsis, 3 visible, 4 start and 5 middle ellipsis. */
    private fun textOverflow(value: Int): TextOverflow = when (value) {
        // Values outside 2 to 5, including 0 and 1, give Clip.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        4 -> TextOverflow.StartEllipsis
        5 -> TextOverflow.MiddleEllipsis
        else -> TextOverflow.Clip
    }
}
