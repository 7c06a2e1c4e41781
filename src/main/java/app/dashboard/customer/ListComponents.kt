/*
 * Renders a bordered card that lists timeline items as a vertical stepper, with a title chip, an
 * alignment toggle and an optional load-more footer. CustomerList builds a LazyColumn whose rows
 * are StepRow, and each row combines a StepLineBox (connector plus colored dot) with an InfoCard
 * of text. The caller owns both the alignCenter flag and the paging state. The toggle only reports
 * a choice through onCenteredChange, and the footer appears only while canLoadMore is true, asking
 * for more through onLoadMore. In centered mode, rows switch sides of the line by index parity.
 */
package app.dashboard.customer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.FormatAlignLeft
import androidx.compose.material.icons.filled.AlignHorizontalCenter
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.adaptive.formatRelativeTime
import app.steps.StepPosition
import app.steps.StrokeSpec
import app.steps.StrokeWidth
import app.strings.rememberStringResources
import app.support.StepLine
import com.ralmelor.waic.android.R

/**
 * BarHeight is used as the toggle's width in BottomBar. After 2dp padding on each side, its inner
 * width is 50dp, which SmallPadding (25dp) splits into two equal option slots.
 */
val BarHeight = 54.dp
val IconSize = 24.dp
val SmallPadding = 25.dp
/**
 * DefaultPadding is the width of the step-line column, so the line and dot sit in a 24dp strip.
 */
val DefaultPadding = IconSize
val ItemWidth = 92.dp
/**
 * Spacing is the diameter of the step dot.
 */
val Spacing = 10.dp

@Composable
fun StepLineBox(
    item: TimelineItem,
    hasLeading: Boolean,
    hasTrailing: Boolean
) {
    val lineColor = MaterialTheme.colorScheme.outlineVariant
    // Each item type has its own dot color. The when is exhaustive over the enum, so adding a
    // type fails to compile until a color is picked for it.
    val dotColor = when (item.type) {
        TimelineItemType.Visit -> Color(0xFF16A34A)
        TimelineItemType.Lead -> Color(0xFF7C3AED)
        TimelineItemType.Customer -> Color(0xFF2563EB)
    }
    // fillMaxHeight only has a bound because StepRow sizes its Row at IntrinsicSize.Min, so the
    // line stretches to the card's height.
    val modifier = Modifier
        .width(DefaultPadding)
        .fillMaxHeight()

    // StepRow passes isFirst as hasLeading and isLast as hasTrailing. A one-item list therefore
    // gets SINGLE, and three items get START, MIDDLE, END.
    val stepPosition = when {
        hasLeading && hasTrailing -> StepPosition.SINGLE
        hasLeading -> StepPosition.START
        hasTrailing -> StepPosition.END
        else -> StepPosition.MIDDLE
    }

    StepLine(
        modifier,
        stepPosition,
        StrokeSpec(
            StrokeWidth(2f, lineColor),
            StrokeWidth(2f, lineColor)
        ),
        null
    ) {
        // The step content is the 10dp dot, filled with the per-type color chosen above.
        Box(modifier = Modifier.size(Spacing).background(dotColor, CircleShape))
    }
}

/**
 * alignEnd flips both the column alignment and every Text's textAlign, so a card placed left of a
 * centered line keeps its text against the line. Title, relative time and subtitle are cut to one
 * line with an ellipsis, and the badge to two.
 */
@Composable
fun InfoCard(item: TimelineItem, modifier: Modifier, alignEnd: Boolean = false) {
    val strings = rememberStringResources()
    Column(
        modifier = modifier
            .widthIn(min = ItemWidth)
            .padding(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = if (alignEnd) Alignment.End else Alignment.Start
    ) {
        Text(
            text = item.title,
            fontWeight = FontWeight.SemiBold,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyLarge
        )
        Text(
            text = formatRelativeTime(item.updateTime, strings),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
        Text(
            text = item.subtitle,
            color = MaterialTheme.colorScheme.primary,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
        Text(
            text = item.badge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = if (alignEnd) TextAlign.End else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * The chip is 24dp high, the same as the toggle, so both line up in the header row.
 */
@Composable
fun Title(text: String) {
    Box(
        modifier = Modifier
            .height(IconSize)
            .background(MaterialTheme.colorScheme.surface, MaterialTheme.shapes.small)
            .border(1.dp, MaterialTheme.colorScheme.outline, MaterialTheme.shapes.small)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

/**
 * Draws a two-option toggle: left alignment (false) and center (true). It keeps no state of its
 * own, so the highlight only moves when the caller passes the new value back as alignCenter.
 */
@Composable
fun BottomBar(
    alignCenter: Boolean,
    onCenteredChange: (Boolean) -> Unit
) {
    val shape = MaterialTheme.shapes.small
    // Inside the padding the box is 50dp by 20dp. The indicator is 25dp wide and offset by 0dp or
    // 25dp, and the two weighted buttons are 25dp each, so the indicator sits exactly under the
    // chosen one.
    Box(
        modifier = Modifier
            .width(BarHeight)
            .height(IconSize)
            .background(MaterialTheme.colorScheme.surfaceVariant, shape)
            .padding(2.dp)
    ) {
        // Selection indicator that slides under the chosen option
        Box(
            modifier = Modifier
                .width(SmallPadding)
                .height(IconSize - 4.dp)
                .offset(x = if (alignCenter) SmallPadding else 0.dp)
                .background(MaterialTheme.colorScheme.surface, shape)
        )
        // The Row is declared after the indicator, so the icons draw on top of it within the Box.
        Row(modifier = Modifier.fillMaxSize()) {
            AlignButton(
                icon = Icons.AutoMirrored.Filled.FormatAlignLeft,
                selected = !alignCenter,
                onClick = { onCenteredChange(false) },
                modifier = Modifier.weight(1f)
            )
            AlignButton(
                icon = Icons.Filled.AlignHorizontalCenter,
                selected = alignCenter,
                onClick = { onCenteredChange(true) },
                modifier = Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun AlignButton(
    icon: ImageVector,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // clip comes before clickable, so the press ripple stays inside the rounded shape.
    Box(
        modifier = modifier
            .fillMaxHeight()
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // The icon is 14dp. Besides the sliding indicator, the tint is the only sign of which
        // option is chosen.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(IconSize - 10.dp),
            tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
fun LoadMoreHint(onLoadMore: () -> Unit) {
    val strings = rememberStringResources()
    // Keyed on Unit, the effect calls onLoadMore once each time this footer enters composition,
    // which happens when the lazy list composes it near the end of the scroll. Recompositions
    // while it stays composed do not call it again.
    LaunchedEffect(Unit) {
        onLoadMore()
    }
    Box(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(32.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = strings.provider.getString(emptyArray(), R.string.waic_load_more_hint),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun CustomerList(
    titleRes: Int,
    items: List<TimelineItem>,
    alignCenter: Boolean,
    canLoadMore: Boolean,
    onCenteredChange: (Boolean) -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier
) {
    val strings = rememberStringResources()
    Surface(
        modifier = modifier.fillMaxWidth(1f),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        content = {
            LazyColumn(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                // Header row: the weighted Spacer pushes the toggle to the far end and leaves the
                // title chip at the start.
                item {
                    Row(modifier = Modifier.fillMaxWidth(1f)) {
                        Title(text = strings.provider.getString(emptyArray(), titleRes))
                        Spacer(modifier = Modifier.weight(1f))
                        BottomBar(alignCenter = alignCenter, onCenteredChange = onCenteredChange)
                    }
                }
                // alternate is true for odd indexes, so in centered mode index 0 puts its card
                // left of the line, index 1 right, and so on. Only index 0 gets isFirst and only
                // the last index gets isLast, so a single item gets both.
                itemsIndexed(items) { index, entry ->
                    StepRow(
                        item = entry,
                        isFirst = index == 0,
                        isLast = index == items.lastIndex,
                        centered = alignCenter,
                        alternate = index % 2 == 1
                    )
                }

                // The footer item exists only while canLoadMore is true. Once it turns false the
                // item is dropped, and its effect cannot ask for more.
                if (canLoadMore) {
                    item {
                        LoadMoreHint(onLoadMore)
                    }
                }
            }
        }
    )
}

@Composable
fun StepRow(
    item: TimelineItem,
    isFirst: Boolean,
    isLast: Boolean,
    centered: Boolean,
    alternate: Boolean
) {
    // IntrinsicSize.Min gives the Row a definite height taken from its children, which the step
    // line's fillMaxHeight needs to match the card.
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Non-centered: the line is at the start and the card takes all the remaining width.
        if (!centered) {
            StepLineBox(item = item, hasLeading = isFirst, hasTrailing = isLast)
            InfoCard(item = item, modifier = Modifier.weight(1f))
        } else if (alternate) {
            // Centered layout: card on the right side of the line
            Spacer(modifier = Modifier.weight(1f))
            // The card and the Spacer on the other side both have weight 1f. They split the width
            // left after the 24dp line and two 10dp gaps equally, which keeps the line in the
            // middle.
            StepLineBox(item = item, hasLeading = isFirst, hasTrailing = isLast)
            InfoCard(item = item, modifier = Modifier.weight(1f))
        } else {
            // Centered layout: card on the left side of the line, text aligned to the end
            InfoCard(item = item, modifier = Modifier.weight(1f), alignEnd = true)
            // Same line and weights as the other centered branch, mirrored, so the lines of
            // alternating rows stay on one vertical axis.
            StepLineBox(item = item, hasLeading = isFirst, hasTrailing = isLast)
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/** [LoadMoreHint] under the name the dashboard's lambdas call it by. */
@Composable
fun loadMoreFooter(onLoadMore: () -> Unit) = LoadMoreHint(onLoadMore)

/** [StepRow] under the name the dashboard's lambdas call it by. */
@Composable
fun listEntry(item: TimelineItem, isFirst: Boolean, isLast: Boolean, centered: Boolean, alternate: Boolean) =
    StepRow(item, isFirst, isLast, centered, alternate)
