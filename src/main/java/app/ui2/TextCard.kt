package app.ui2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.state2.ComposeHelpers

/**
 * material3's Text in the shape the compiled lambdas call it: every argument spelled out (colors
 * and sizes packed in longs), then the composer, its changed flags and the defaults mask. The mask
 * counts Text's own parameters: color is bit 2, style bit 17; an argument whose bit is set takes
 * Text's default, as do the zero and null ones.
 */
object TextCard {
    @JvmStatic
    fun text(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontWeight: FontWeight?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        style: TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) = ComposeHelpers.compose(composer, 0) {
        Text(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (defaults and 4 != 0) Color.Unspecified else Color(color.toULong()),
            fontWeight = fontWeight,
            textDecoration = textDecoration,
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = if (defaults and (1 shl 12) != 0) true else softWrap,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            minLines = if (minLines > 0) minLines else 1,
            style = if (defaults and (1 shl 17) != 0 || style == null) LocalTextStyle.current else style,
        )
    }
}
