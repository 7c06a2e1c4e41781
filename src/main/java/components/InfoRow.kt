/*
 * Draws a grid of label and value cells inside a bordered card. showAll builds the card and hands
 * the items to ItemListContent, which lays out the rows inside it. show draws a single cell in
 * whatever width share its modifier gives it.
 */
package components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dashboard.customer.ItemListContent

/**
 * The overview's grid of figures: label and value pairs, three to a row.
 */
object InfoRow {
    /** One cell of the grid: the value over its label, in [modifier]'s share of the row. */
    @JvmStatic
    @Composable
    fun show(label: String, value: String, modifier: Modifier) {
        // Centering on both axes keeps the value and its label stacked in the middle of the cell,
        // however wide its share is.
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The value comes first and in semibold, so it reads as the cell's headline. One line
            // with an ellipsis stops a long value from making this cell taller than its
            // neighbours.
            Text(
                text = value,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            // The label uses the muted onSurfaceVariant color and the small label style, and it is
            // also clipped to one line.
            Text(
                text = label,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }

    /** The whole grid of [items] (label to value) in a bordered card; rows come from ItemListContent. */
    @JvmStatic
    @Composable
    fun showAll(items: List<Pair<String, String>>) {
        // fillMaxWidth makes the card span its parent, and the one-dp outlineVariant border
        // outlines the card.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            color = MaterialTheme.colorScheme.surface,
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
        ) {
            // ItemListContent is built from items, 2 and a zero byte, then invoked at once with
            // the current composer and flags 0, so the rows are composed inside the card.
            ItemListContent(items, 2, 0.toByte()).invoke(currentComposer, 0)
        }
    }
}
