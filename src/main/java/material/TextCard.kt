/*
 * Two entry points to one Text renderer, widgets.TextCard.text, which differ only in how the style
 * arrives. text takes a TextStyleSpec and passes on its style field; render hands a plain
 * TextStyle through directly. Every other argument, including both changed values and the defaults
 * mask, reaches the renderer untouched and in the same order, so their meaning is fixed there.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import text.TextStyleSpec

/** material3's Text with its defaults mask, for the Java copies that pass a TextStyleSpec. */
object TextCard {
    /**
     * The style field is read at call time, and a null spec is allowed: it passes a null style on.
     */
    @JvmStatic
    fun text(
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
        style: TextStyleSpec?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = widgets.TextCard.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style?.style, composer, changed, changed1, default)

    /** material3's Text with its defaults mask and a plain TextStyle, under the name the written-out lambda bodies use. */
    @JvmStatic
    fun render(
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
        style: androidx.compose.ui.text.TextStyle?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = widgets.TextCard.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)
}
