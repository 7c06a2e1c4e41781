/*
 * Styles an Android TextView and then renders Markdown text into it through Markwon. Every call
 * sets the color, link color, size and line mode again, so the view reflects this styler's fields
 * even if it was configured before.
 */
package app.adaptive

import android.text.TextUtils
import android.widget.TextView
import io.noties.markwon.Markwon

internal class TextViewStyler(
    private val color: Int,
    private val linkColor: Int,
    private val maxLines: Int,
    private val markdown: Markwon,
    private val text: String
) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        textView.setTextColor(color)
        textView.setLinkTextColor(linkColor)
        // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the size is 14sp and follows the user's
        // font-scale setting.
        textView.setTextSize(2, 14f)
        // One line means single-line with an end ellipsis. Any other count allows several lines
        // with no ellipsis. Int.MAX_VALUE leaves the view's existing maxLines untouched.
        if (maxLines == 1) {
            textView.setSingleLine(true)
            textView.ellipsize = TextUtils.TruncateAt.END
        } else {
            textView.setSingleLine(false)
            textView.ellipsize = null
            if (maxLines != Int.MAX_VALUE) {
                textView.maxLines = maxLines
            }
        }
        // The Markdown is set last, after the styling has been applied.
        markdown.setMarkdown(textView, text)
    }
}
