/*
 * Supplies one lazy-list row that prints a bid analysis record's report text inside an outlined
 * card. The object itself is the row's content lambda, which the lazy list invokes with its item
 * scope, composer and changed flags.
 */
package app.detail

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.BidAnalysisRecord
import app.state2.ComposeHelpers

/**
 * A lazy list item showing the report of a bid analysis below the form (the compact layout has no
 * detail pane). Only kind 1, the bid analysis, exists.
 */
class DetailItemContent(val kind: Int, val record: BidAnalysisRecord) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Only the lowest bit of changed is passed on, so any other bits the caller sets never
        // reach ComposeHelpers.compose. Neither kind nor scope is read here.
        ComposeHelpers.compose(composer, changed and 1) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.surface,
                border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
            ) {
                Column(Modifier.padding(14.dp)) {
                    Text(record.reportContent, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
