/*
 * Draws the inbox and the AI chat from one MessageUiState and sends every user action out through
 * callbacks, so nothing here changes that state itself. notificationList drops hidden
 * notifications, puts pinned ones first and draws each one with inboxItemRow and threadTitle.
 * messageScreen builds chatThread, whose lazy list sits above the row from chatInputBar. Assistant
 * replies go through renderMarkdownText, which hosts a platform TextView and restyles it on each
 * update. The JvmName annotation fixes the class name Java code sees as InboxScreensKt.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PushPin
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.items
import app.dashboard.customer.ItemCompositionLambda
import app.dashboard.customer.ListItemAccessor
import app.navigation.NotificationRules
import app.state2.ComposeHelpers
import app.state.ChatBubble
import app.state.MessageUiState
import com.ralmelor.waic.android.R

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
    // The hosting context is used both for Markwon and, through the factory below, for the
    // TextView.
    val context = LocalContext.current
    // Keyed on the context, so Markwon is created once per context and not again on every
    // recomposition.
    val markdown = remember(context) { Markwon.create(context) }
    // color carries Color's packed 64-bit value as a Long, as chatMessageBubble passes it. Turning
    // it back into a ULong rebuilds the same Color bit for bit, and toArgb gives the 32-bit int a
    // TextView takes.
    val textColor = Color(color.toULong()).toArgb()
    val linkColor = MaterialTheme.colorScheme.primary.toArgb()
    // Remembered on all five inputs: a change to any of them makes a new styler, which the update
    // block then applies; an unchanged set reuses the old one.
    val styler = remember(textColor, linkColor, maxLines, markdown, text) {
        TextViewStyler(textColor, linkColor, maxLines, markdown, text)
    }
    // factory makes the TextView once, and update runs after it and again whenever values it reads
    // change. The size is set after styler(view), so a positive textSize overrides the styler's
    // size; 0 or a negative value leaves it as styled.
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
    // ifBlank also catches titles of only spaces, so a title of "  " with type "order" shows
    // "order". The weight follows the isRead argument, not record.read; inboxItemRow passes
    // record.read.
    Text(
        record.title.ifBlank { record.type },
        fontWeight = if (isRead) FontWeight.Normal else FontWeight.SemiBold,
        style = MaterialTheme.typography.titleSmall,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** Whether [record] is an AI chat thread (opening it opens the chat) rather than a site notification. */
fun isChatThread(record: SiteNotificationRecord): Boolean = NotificationRules.isAiNotification(record)

/**
 * The inbox: the visible notifications, pinned ones first, each opened with [onOpen], pinned
 * or unpinned with [onTogglePin] (by id) and deleted with [onDelete]; the header's button marks
 * every one read ([onMarkAllRead]). Hidden (deleted) notifications are left out.
 */
@Composable
fun notificationList(
    messageState: MessageUiState,
    onMarkAllRead: () -> Unit,
    onTogglePin: (String) -> Unit,
    onDelete: (SiteNotificationRecord) -> Unit,
    onOpen: (SiteNotificationRecord) -> Unit,
) {
    val pinned = messageState.pinnedNotificationIds
    // Recomputed only when the notifications, the hidden ids or the pinned ids change, not on
    // every recomposition.
    val visible = remember(messageState.notifications, messageState.hiddenNotificationIds, pinned) {
        // sortedByDescending on a Boolean puts true before false, and the sort is stable. Pinned
        // items move up while each group keeps its incoming order: [a, b pinned, c, d pinned]
        // becomes [b, d, a, c].
        messageState.notifications
            .filterNot { it.id in messageState.hiddenNotificationIds }
            .sortedByDescending { it.id in pinned }
    }
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(start = 16.dp, end = 8.dp, top = 8.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.waic_inbox), style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            // Enabled only while some visible notification is unread; hidden unread ones do not
            // count.
            TextButton(onClick = onMarkAllRead, enabled = visible.any { !it.read }) {
                Text(stringResource(R.string.waic_mark_all_read))
            }
        }
        // When nothing is left after hiding, including when the list was empty to begin with, a
        // centred message takes the list's place.
        if (visible.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    stringResource(R.string.waic_no_inbox_messages),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Leaves the Column's content here, so the LazyColumn below is not composed for an
            // empty inbox.
            return@Column
        }
        LazyColumn(Modifier.fillMaxSize()) {
            // Rows are keyed by id, so a row keeps its item state when pinning moves it.
            // LazyColumn rejects duplicate keys, so ids must be unique within visible.
            items(visible, key = { it.id }) { record ->
                val isPinned = record.id in pinned
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // A row is marked selected when its id equals aiConversationNotificationId;
                    // weight(1f) gives it the width the two icon buttons leave.
                    inboxItemRow(
                        record,
                        record.id == messageState.aiConversationNotificationId,
                        isPinned,
                        Modifier.weight(1f),
                    ) { onOpen(record) }
                    // Only the id is reported. The list re-sorts once messageState arrives with
                    // new pinnedNotificationIds.
                    IconButton(onClick = { onTogglePin(record.id) }) {
                        Icon(
                            if (isPinned) Icons.Filled.PushPin else Icons.Outlined.PushPin,
                            contentDescription = null,
                            tint = if (isPinned) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                    }
                    IconButton(onClick = { onDelete(record) }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.waic_delete))
                    }
                }
                HorizontalDivider()
            }
        }
    }
}

/**
 * One inbox entry: an unread dot, the [record]'s title (bold until read), its text on two lines and
 * its time; [selected] marks the open thread and [pinned] a pinned entry. Tapping runs [onClick].
 */
@Composable
fun inboxItemRow(
    record: SiteNotificationRecord,
    selected: Boolean,
    pinned: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // selected is tested first, so an open thread that is also pinned shows secondaryContainer,
    // not the pinned surfaceVariant.
    val background = when {
        selected -> MaterialTheme.colorScheme.secondaryContainer
        pinned -> MaterialTheme.colorScheme.surfaceVariant
        else -> Color.Transparent
    }
    // background comes before clickable and padding, so the colour and the tap area both cover the
    // padded area, not just the content.
    Row(
        modifier.background(background).clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The 8dp dot keeps its place when read and only turns transparent, so titles line up
        // whether a row is read or not. The 6dp top padding lowers it towards the title line.
        Box(
            Modifier.padding(top = 6.dp).size(8.dp)
                .background(if (record.read) Color.Transparent else MaterialTheme.colorScheme.primary, CircleShape),
        )
        Column(Modifier.weight(1f)) {
            // record.read is passed as isRead, so the title is bold exactly while the dot shows.
            threadTitle(record, record.read)
            // Blank content is skipped rather than drawn as an empty line; the same holds for
            // createTime below.
            if (record.content.isNotBlank()) {
                Text(
                    record.content,
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            if (record.createTime.isNotBlank()) {
                Text(record.createTime, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.outline)
            }
        }
    }
}

/**
 * One message of the AI chat thread: the user's on the right, the assistant's on the left with its
 * markdown rendered (Markwon). An assistant bubble still empty while the reply streams shows "…".
 */
@Composable
fun chatMessageBubble(bubble: ChatBubble, messageState: MessageUiState) {
    // Only the exact role "user" goes on the right; any other role, including an empty or unknown
    // one, is drawn as the assistant.
    val fromUser = bubble.role == "user"
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
        horizontalArrangement = if (fromUser) Arrangement.End else Arrangement.Start,
    ) {
        // widthIn caps a bubble at 320dp, so long messages wrap inside it while short ones stay
        // narrow.
        Surface(
            shape = RoundedCornerShape(12.dp),
            color = if (fromUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
            modifier = Modifier.widthIn(max = 320.dp),
        ) {
            // A blank bubble shows "…" only when it is the assistant's and a reply is streaming.
            // Once streaming ends, or for a blank user message, it shows an empty string.
            val text = bubble.content.ifBlank { if (messageState.streaming && !fromUser) "…" else "" }
            val color = if (fromUser) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
            if (fromUser) {
                Text(text, color = color, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(12.dp))
            } else {
                // The colour goes in packed as Color.value.toLong(), which renderMarkdownText
                // unpacks. textSize and maxLines keep their defaults, so the styler's size applies
                // and the reply is not cut short.
                renderMarkdownText(text, Modifier.padding(12.dp), color.value.toLong())
            }
        }
    }
}

/**
 * The AI chat's input row: the text field (disabled while a reply streams) reports each edit to
 * [onInputChange]; Send ([onSend]) is enabled when nothing streams, the chat has its embed token
 * and the input is not blank.
 */
@Composable
fun chatInputBar(
    messageState: MessageUiState,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    val streaming = messageState.streaming
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The field grows with its text up to four lines, after which it scrolls.
        OutlinedTextField(
            value = messageState.chatInput,
            onValueChange = onInputChange,
            modifier = Modifier.weight(1f),
            enabled = !streaming,
            placeholder = { Text(stringResource(R.string.waic_message_input)) },
            maxLines = 4,
        )
        // All three must hold: with input "hi" but an empty embedToken, or with input of only
        // spaces, Send stays disabled.
        val canSend = !streaming && messageState.embedToken.isNotBlank() && messageState.chatInput.isNotBlank()
        Button(onClick = onSend, enabled = canSend) {
            Text(stringResource(R.string.waic_send))
        }
    }
}

/**
 * The open AI chat thread: its messages, newest last (ItemCompositionLambda draws each bubble,
 * ListItemAccessor gives its content type), above the input row [inputBar].
 */
@Composable
fun chatThread(
    messageState: MessageUiState,
    inputBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list takes weight(1f), so it fills what the divider and input bar leave, and the bar
    // stays at the bottom.
    Column(modifier) {
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            val bubbles = messageState.chatMessages
            // ListItemAccessor and ItemCompositionLambda are handed the same bubbles list the
            // count comes from, so the count and the items they read agree.
            items(
                bubbles.size,
                null,
                ComposeHelpers.unchecked(ListItemAccessor(3, bubbles)),
                composableLambdaInstance(802480018, true, ItemCompositionLambda(bubbles, messageState, 2)),
            )
        }
        HorizontalDivider()
        inputBar()
    }
}

/** Shown beside the inbox while no message is open. */
@Composable
fun messageNotOpened(modifier: Modifier = Modifier) {
    Column(modifier.padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.waic_message_not_opened), style = MaterialTheme.typography.titleMedium)
        Spacer(Modifier.size(8.dp))
        Text(
            stringResource(R.string.waic_message_not_opened_help),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/** A section's title above a group of messages. */
@Composable
fun sectionTitle(title: String) {
    // Drawn in the primary colour with labelLarge, with 16dp side padding like the inbox rows.
    Text(
        title,
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
    )
}

/** The only item of a chat thread without messages yet: who the user talks to. */
val headerLambda: @Composable LazyItemScope.() -> Unit = {
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.waic_ai_assistant), style = MaterialTheme.typography.titleMedium)
        Text(
            stringResource(R.string.waic_ai_assistant_subtitle),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
    }
}

/**
 * The Messages tab's chat page: the open AI chat thread over the whole page, its input changed with
 * [onInputChange] and sent with [onSend].
 */
@Composable
fun messageScreen(
    messageState: MessageUiState,
    onInputChange: (String) -> Unit,
    onSend: () -> Unit,
) {
    // The input bar is passed as a lambda, so chatThread composes it in its slot under the list;
    // fillMaxSize makes the thread cover the whole page.
    chatThread(messageState, { chatInputBar(messageState, onInputChange, onSend) }, Modifier.fillMaxSize())
}
