@file:JvmName("MarkdownTextKt")

package app.icons

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.adaptive.TextViewStyler
import app.state2.ComposeHelpers

/**
 * Renders markdown through a platform TextView hosted in Compose, because the markdown builder
 * styles spans on a TextView rather than on Compose text.
 */
@Composable
fun MarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface,
    maxLines: Int = Int.MAX_VALUE,
) {
    val context = LocalContext.current
    val textColor = color.toArgb()
    val linkColor = MaterialTheme.colorScheme.primary.toArgb()
    // The builder is rebuilt only when the context changes, so theme colors read here stay fixed
    // until then; the color parameters are applied through the styler instead.
    val markdown = remember(context) {
        c9.k_2(context).apply {
            h(sa.b_2())
            h(va.a_2())
            h(sa.b_2.g(context))
            val themeLinkColor = context.readThemeColor(android.R.attr.textColorLink)
            h(
                sa.b_2(
                    xa.a_2(
                        themeLinkColor,
                        themeLinkColor,
                        context.readThemeColor(android.R.attr.colorBackground),
                    )
                )
            )
        }.b()
    }
    // The styler is rebuilt whenever color, link color, maxLines, markdown or text changes.
    val update = remember(textColor, linkColor, maxLines, markdown, text) {
        TextViewStyler(
            color = textColor,
            linkColor = linkColor,
            maxLines = maxLines,
            markdown = markdown,
            text = text,
        )
    }
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = update,
    )
}

/**
 * [MarkdownText] for Java callers that hold the composer, in the shrunk build's argument order: a
 * [maxLines] of 0 and a packed [color] of 0 take the defaults (no line limit, the theme's onSurface).
 */
fun MarkdownText(maxLines: Int, changed: Int, color: Long, modifier: Modifier?, text: String, composer: Composer) =
    ComposeHelpers.compose(composer, changed) {
        MarkdownText(
            text = text,
            modifier = modifier ?: Modifier,
            color = if (color == 0L) MaterialTheme.colorScheme.onSurface else Color(color.toULong()),
            maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
        )
    }

// Reads a color attribute from the current theme, falling back to 0.
private fun Context.readThemeColor(attr: Int): Int {
    // Resolves the attribute against the theme's default style; a missing attribute yields 0,
    // which is transparent black.
    val array = obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
    try {
        return array.getColor(0, 0)
    } finally {
        // The typed array is recycled even when getColor throws.
        array.recycle()
    }
}
