@file:JvmName("InboxScreensKt")

package app.inbox

import android.util.TypedValue
import android.widget.TextView
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import app.adaptive.TextViewStyler
import app.model.SiteNotificationRecord
import io.noties.markwon.Markwon

/**
 * Markdown [text] in a platform TextView (Markwon renders onto TextViews): [color] is the packed
 * text color, [textSize] the size in sp (0 keeps the styler's size) and [maxLines] the line limit.
 */
@Composable
fun renderMarkdownText(
    text: String,
    modifier: Modifier = Modifier,
    color: Long = MaterialTheme.colorScheme.onSurface.value.toLong(),
    textSize: Float = 0f,
    maxLines: Int = Int.MAX_VALUE,
) {
    val context = LocalContext.current
    val markdown = remember(context) { Markwon.create(context) }
    val textColor = Color(color.toULong()).toArgb()
    val linkColor = MaterialTheme.colorScheme.primary.toArgb()
    val styler = remember(textColor, linkColor, maxLines, markdown, text) {
        TextViewStyler(textColor, linkColor, maxLines, markdown, text)
    }
    AndroidView(
        factory = { TextView(it) },
        modifier = modifier,
        update = { view ->
            styler(view)
            if (textSize > 0f) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        },
    )
}

/** A notification's title on one line, bold until it is read; an untitled one shows its type. */
@Composable
fun threadTitle(record: SiteNotificationRecord, isRead: Boolean) {
    Text(
        record.title.ifBlank { record.type },
        fontWeight = if (isRead) FontWeight.Normal else FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}
