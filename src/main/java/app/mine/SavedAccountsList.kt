package app.mine

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import app.resources.ResourceProvider
import app.state.MineUiState
import com.ralmelor.waic.android.R

/**
 * The saved accounts part of the Mine list in the shape the two-item list calls it: the signed-in
 * account (open it, or remove it), then refresh, search and back rows. Every action goes to its
 * callback; nothing is kept here.
 */
@Composable
fun SavedAccountsContent(
    strings: ResourceProvider,
    uiState: MineUiState,
    onOpenAccount: () -> Unit,
    onRemoveAccount: () -> Unit,
    onRefresh: () -> Unit,
    onSearch: () -> Unit,
    onBack: () -> Unit,
) {
    settingsSection(strings.getString(R.string.waic_saved_accounts)) {
        val user = uiState.user
        if (user == null) {
            MineRow(strings.getString(R.string.waic_no_saved_accounts), strings.getString(R.string.waic_no_saved_accounts_hint))
        } else {
            MineRow(user.shownName(), strings.getString(R.string.waic_current_login_account), onOpenAccount) {
                TextButton(onClick = onRemoveAccount) { Text(strings.getString(R.string.waic_delete)) }
            }
        }
        MineRow(strings.getString(R.string.waic_refresh), onClick = onRefresh)
        MineRow(strings.getString(R.string.waic_search_customers), onClick = onSearch)
        MineRow(strings.getString(R.string.waic_back), onClick = onBack)
    }
}
