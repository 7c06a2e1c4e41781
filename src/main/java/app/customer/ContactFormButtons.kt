/*
 * Provides the clickable pieces of the customer detail: call and WeChat buttons, the location
 * prompt row, the summary bar and one row per lead. Each reads its text from LocalStringResources
 * at composition, or from the lead. Each only hands taps to the caller's lambda; none keeps state
 * or decides what a tap does.
 */
@file:JvmMultifileClass
@file:JvmName("ContactFormKt")

package app.customer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.LeadRecord
import app.resources.LocalStringResources
import com.ralmelor.waic.android.R

/** The contact card's "Call" button; a tap calls [onCall], which dials the customer. */
@Composable
fun CallCustomerButton(onCall: () -> Unit) {
    OutlinedButton(onClick = onCall) {
        Text(LocalStringResources.current.getString(R.string.waic_call))
    }
}

/** The contact card's "WeChat" button; a tap calls [onOpen], which opens the customer's WeChat. */
@Composable
fun OpenWechatButton(onOpen: () -> Unit) {
    OutlinedButton(onClick = onOpen) {
        Text(LocalStringResources.current.getString(R.string.waic_wechat))
    }
}

/** The row that asks for the customer's location; a tap calls [onPick], which opens the picker. */
@Composable
fun LocationPickerPrompt(onPick: () -> Unit) {
    val strings = LocalStringResources.current
    // Clickable comes before padding, so the tap area includes the 8 dp vertical padding, not just
    // the text.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onPick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            strings.getString(R.string.waic_customer_location_placeholder),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** The bar over a customer's conversation summary; a tap calls [onClick], which opens it. */
@Composable
fun SummaryBar(onClick: () -> Unit) {
    // SpaceBetween pushes any later child to the far end; with only the title present, the title
    // sits at the start.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            LocalStringResources.current.getString(R.string.waic_conversation_summary),
            style = MaterialTheme.typography.titleSmall,
        )
    }
}

/**
 * One lead as a row of the lead list: its name (or phone, or WeChat) over its question; a tap
 * calls [onClick], which shows the lead's log.
 */
@Composable
fun LeadDetailItem(lead: LeadRecord, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The title falls back from name to phone to WeChat, skipping blank ones; a lead with all
        // three blank gets an empty title line.
        Text(
            lead.name.ifBlank { lead.phone.ifBlank { lead.wechat } },
            style = MaterialTheme.typography.titleSmall,
        )
        // A blank question leaves the row with only the title; a non-blank one is cut to two
        // lines.
        if (lead.question.isNotBlank()) {
            Text(
                lead.question,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                maxLines = 2,
            )
        }
    }
}
