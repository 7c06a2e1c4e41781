/*
 * Gives the enterprise panel cards short names for customer and lead fields, for one string, for a
 * font weight and for a Composer change check. It also draws two pieces the cards use: the lead
 * score medal and the customer name header. Each property or call forwards to one existing member,
 * so reading company is reading companyName, with its nullability kept.
 */
package app.customer

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import app.model.CustomerProfileRecord
import app.model.LeadRecord
import app.resources.ResourceProvider
import app.state2.ComposeHelpers
import com.ralmelor.waic.android.R

// What the enterprise panel cards (EnterprisePanelContent) read and draw, under their names.

/** The customer's company. */
internal val CustomerProfileRecord.company: String? get() = companyName

/** The contact's role in the company. */
internal val CustomerProfileRecord.role: String? get() = contactRole

/** Why the customer has its score. */
internal val CustomerProfileRecord.scoreDescription: String? get() = leadScoreReason

/** The summary of the last conversation. */
internal val CustomerProfileRecord.recentSummary: String? get() = lastConversationSummary

/** The customer the lead was converted to, null while it is not. */
internal val LeadRecord.convertedCustomerId: String? get() = customerId

/** Why the lead has its score. */
internal val LeadRecord.scoreDescription: String get() = leadScoreReason

/** The badge of a lead already converted to a customer. */
internal fun ResourceProvider.convertedLeadLabel(): String = getString(R.string.waic_converted_to_customer_success)

/** FontWeight.SemiBold under the letter R8 gave it. */
internal val FontWeight.Companion.Y: FontWeight get() = SemiBold

/** changed(value) for a Float. */
internal fun Composer.c(value: Float): Boolean = changed(value)

/** The score medal (LeadScoreMedal): the score (0 to 100) on a ring coloured by its band of ten. */
fun ScoreCircle(score: Int, size: Float, composer: Composer, changed: Int) = LeadScoreMedalKt.LeadScoreMedal(score, size, composer, changed)

/** The customer's name (else "Unnamed customer") in [style], on one line. */
fun CustomerNameHeader(customer: CustomerProfileRecord, style: TextStyle, composer: Composer, changed: Int, defaults: Int) =
    ComposeHelpers.compose(composer, changed) {
        // The strings come from the composition local, so the fallback name follows the current
        // string resources.
        val strings = app.resources.LocalStringResources.current
        // The name is trimmed before the blank check, so a name of only spaces falls back to the
        // unnamed label. One line with an ellipsis stops a long name from growing the card.
        Text(
            customer.name?.trim().orEmpty().ifBlank { strings.getString(R.string.waic_unnamed_customer) },
            style = style,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
