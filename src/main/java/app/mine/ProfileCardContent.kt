package app.mine

import androidx.compose.runtime.Composable
import app.resources.ResourceProvider
import app.state.MineUiState
import com.ralmelor.waic.android.R
import model.UserProfile

/**
 * The profile card at the top of the Mine list: under [title], the user with the current project,
 * and the row that adds another account.
 */
@Composable
fun ProfileCardContent(
    title: String,
    userProfile: UserProfile,
    resources: ResourceProvider,
    uiState: MineUiState,
    onAddAccount: () -> Unit,
) {
    settingsSection(title) {
        MineRow(userProfile.shownName(), uiState.selectedProject?.companyName.orEmpty())
        MineRow(resources.getString(R.string.waic_add_account), resources.getString(R.string.waic_add_account_switch_hint), onAddAccount)
    }
}
