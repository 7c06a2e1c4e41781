/*
 * Renders one saved login account as a card inside EnterprisePanel: a header row with the avatar,
 * the account name and a status line, then three label-value footnotes. The single isCurrent flag
 * drives both the status line under the name and the status footnote, so the two always agree. All
 * text comes from the ResourceProvider's resolver, and the card holds no state of its own.
 */
package app.mine

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.adaptive.EnterprisePanel
import app.adaptive.Footnote
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

internal class LoginAccountCard(
    private val strings: ResourceProvider,
    private val accountName: String,
    private val isCurrent: Boolean,
) {
    @Composable
    fun item(scope: LazyItemScope) {
        EnterprisePanel { enterprisePanel(this) }
    }

    @Composable
    private fun enterprisePanel(scope: ColumnScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AccountAvatar(accountName)
            Spacer(Modifier.width(12.dp))
            // Weight 1f gives the name column only the width left after the avatar and spacer, so
            // a long name is cut to one line with an ellipsis instead of pushing the row wider.
            Column(Modifier.weight(1f)) {
                Text(
                    accountName,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    if (isCurrent) strings.resolver.getString(id = R.string.waic_current_login_account)
                    else strings.resolver.getString(id = R.string.waic_local_saved_account),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        Footnote(strings.resolver.getString(id = R.string.waic_login_account), accountName)
        // This is the same isCurrent choice as the status line above: in use when true, switchable
        // otherwise.
        Footnote(strings.resolver.getString(id = R.string.waic_login_status), if (isCurrent) strings.resolver.getString(id = R.string.waic_currently_in_use) else strings.resolver.getString(id = R.string.waic_switchable))
        Footnote(
            strings.resolver.getString(id = R.string.waic_security_note),
            strings.resolver.getString(id = R.string.waic_saved_account_security_note),
        )
    }
}
