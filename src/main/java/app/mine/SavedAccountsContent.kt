/*
 * Lists saved accounts inside a titled settings section, with a select callback and a remove
 * callback for each row. An empty list shows an empty-state message instead.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R

internal class SavedAccountsContent(
    private val strings: ResourceProvider,
    private val accounts: List<String>,
    private val currentAccount: String,
    private val onSelect: (String) -> Unit,
    private val onRemove: (String) -> Unit,
) {
    @Composable
    fun item(scope: LazyItemScope) {
        SettingsSection(strings.resolver.getString(id = R.string.waic_saved_accounts)) { settingsSection(this) }
    }

    @Composable
    private fun settingsSection(scope: ColumnScope) {
        if (accounts.isEmpty()) {
            SettingsEmptyState(
                strings.resolver.getString(id = R.string.waic_no_saved_accounts),
                strings.resolver.getString(id = R.string.waic_no_saved_accounts_hint),
            )
        } else {
            // Each row's lambdas capture that row's account string, so onSelect and onRemove
            // receive the tapped account. A row is marked current when its string equals
            // currentAccount, so equal duplicates would all be marked. Dividers go only between
            // rows, so three accounts get dividers after indices 0 and 1.
            accounts.forEachIndexed { index, account ->
                SavedAccountRow(
                    account,
                    account == currentAccount,
                    strings,
                    { onSelect(account) },
                    { onRemove(account) },
                )
                if (index != accounts.lastIndex) SettingsDivider()
            }
        }
    }
}
