/*
 * Two composable building blocks for chat screens: a plain vertical list that draws every item at
 * once, and the fixed-width button revealed behind a swiped row. JvmName gives Java callers the
 * class name ChatEvent.
 */
@file:JvmName("ChatEvent")

package app.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.adaptive.SwipeAction

/**
 * The items of a list, one under the other, each drawn by [content], with [horizontalPadding] dp
 * on both sides.
 */
@Composable
fun itemList(
    items: List<Any?>,
    modifier: Modifier,
    horizontalPadding: Float,
    content: @Composable (Any?) -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // All items are composed at once with no lazy loading, so a long list costs its full time
        // up front. An empty list draws an empty Column.
        items.forEach { item -> content(item) }
    }
}

/**
 * The button a swiped row reveals: the action's icon over its label in the action's colors,
 * [height] dp high; a tap runs the action.
 */
@Composable
internal fun swipeRow(action: SwipeAction, height: Float) {
    // The width is fixed at 76 dp while the caller sets the height, so the button can match the
    // swiped row's height.
    Surface(
        onClick = action.onClick,
        modifier = Modifier.width(76.dp).height(height.dp),
        color = action.containerColor,
        contentColor = action.contentColor,
    ) {
        // Icon and label are centred vertically with 4 dp between them, and a label too long for
        // the width ellipsizes on one line.
        Column(
            modifier = Modifier.fillMaxHeight().padding(horizontal = 6.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(action.icon, contentDescription = null)
            Text(action.label, style = MaterialTheme.typography.labelSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }
}
