package app.customer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.CustomerProfileRecord
import app.resources.LocalStringResources
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

/*
 * The small pieces of a customer card (avatar, header, gender, status and visit count), for the
 * card bodies that hold the composer themselves; each composes with the composer it is given.
 */

/** The label of a follow-up status code: new, qualified and pending are named, any other code is shown as it is. */
fun resolveOptionLabel(status: String?, composer: Composer): String {
    val strings = LocalStringResources.current(composer)
    val code = status?.trim().orEmpty()
    return when {
        code.equals("new", ignoreCase = true) -> strings.getString(R.string.waic_new_lead)
        code.equals("qualified", ignoreCase = true) -> strings.getString(R.string.waic_qualified_lead)
        code.isEmpty() || code.equals("pending", ignoreCase = true) -> strings.getString(R.string.waic_pending_follow_up)
        else -> code
    }
}

/** The colour of a follow-up status badge: blue for new, green for qualified, grey otherwise. */
fun statusColor(status: String?): Color = when {
    status.equals("new", ignoreCase = true) -> Color(0xFF2563EB)
    status.equals("qualified", ignoreCase = true) -> Color(0xFF059669)
    else -> Color(0xFF64748B)
}

/** A small rounded badge with [label] in [color]. */
fun StatusBadge(label: String, color: Color, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) {
        Text(
            text = label,
            modifier = Modifier
                .background(color.copy(alpha = 0.12f), RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 2.dp),
            color = color,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** The customer's gender ("male" or "female" as given), as a badge; nothing without one. */
fun GenderTag(gender: String?, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) {
        if (!gender.isNullOrBlank()) {
            val strings = LocalStringResources.current
            Text(
                text = strings.getString(R.string.waic_gender) + " " + gender.trim(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/** How many visits the customer has had. */
fun CustomerVisitCount(customer: CustomerProfileRecord, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) {
        Text(
            text = LocalStringResources.current.getString(arrayOf(customer.visitCount), R.string.waic_chart_visit_count),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/** The customer's name and, below it, the company, as the header of a customer section. */
fun SectionHeader(customer: CustomerProfileRecord, composer: Composer, changed: Int) {
    ComposeHelpers.compose(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = customer.name?.ifBlank { null } ?: customer.companyName.orEmpty(),
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
            )
            val company = customer.companyName
            if (!company.isNullOrBlank() && company != customer.name) {
                Text(company, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * A round avatar with the first letter of the customer's name, [sizeDp] wide. [modifier] null (bit
 * 2 of [defaults] set) means no extra modifier.
 */
fun CustomerAvatar(customer: CustomerProfileRecord, modifier: Modifier?, sizeDp: Int, composer: Composer, changed: Int, defaults: Int) {
    ComposeHelpers.compose(composer, changed) {
        val strings = LocalStringResources.current
        val initial = customer.name?.trim()?.take(1)?.ifBlank { null }
            ?: strings.getString(R.string.waic_customer_avatar_fallback)
        val base = if (defaults and 2 != 0) Modifier else modifier ?: Modifier
        Box(
            modifier = base.size(sizeDp.dp).background(MaterialTheme.colorScheme.primaryContainer, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(initial, color = MaterialTheme.colorScheme.onPrimaryContainer, fontWeight = FontWeight.SemiBold)
        }
    }
}
