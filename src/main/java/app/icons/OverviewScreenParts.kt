/*
 * Supplies pieces of the overview screen. StatsGrid draws a bordered, full-width card and hands
 * its label/value pairs to ItemListContent for the grid. customerDisplayName tries name, then
 * company, then phone, then the wechat field: a record with only a phone set shows the phone. Only
 * null falls through, so an empty-string name is shown as empty rather than skipped. followUpNote
 * reads nextFollowUpAction directly and is null whenever that field is.
 */
package app.icons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.customer.ItemListContent
import app.model.CustomerProfileRecord
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

/**
 * The overview's project stats as a bordered card: the label/value [pairs] in rows of three
 * (ItemListContent's grid layout, kind 2).
 */
@Composable
fun StatsGrid(pairs: List<Pair<String, String>>) {
    // Both the border and the surface colour come from the theme, so the card follows light and
    // dark schemes.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        // ItemListContent returns a composable function, which is invoked here at once with the
        // current composer so the grid renders inside the Surface.
        ItemListContent(pairs, 2, 0).invoke(currentComposer, 0)
    }
}

/**
 * The name a timeline entry shows for [customer]: the first non-null of name, company, phone and
 * WeChat, else the localized unnamed-customer label.
 */
fun customerDisplayName(customer: CustomerProfileRecord, strings: ResourceProvider): String =
    customer.name ?: customer.companyName ?: customer.phone ?: customer.wechat
    ?: strings.getString(R.string.waic_unnamed_customer)

/** A customer's follow-up note: the next follow-up action planned for it. */
val CustomerProfileRecord.followUpNote: String?
    get() = nextFollowUpAction
