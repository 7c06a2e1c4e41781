/*
 * Fills a lazy list with two items in order: first a profile card built from the title, profile,
 * resources and UI state, then the saved accounts section.
 */
package app.mine

import androidx.compose.foundation.lazy.LazyListScope
import locale.ResourceProvider
import model.UserProfile
import app.state.MineUiState

class MineScreenContent2(
    val title: String,
    val accountStore: UserProfile,
    val accountRepository: ResourceProvider,
    val accountViewModel: MineUiState,
    val onAddAccount: () -> Unit,
    val onOpenAccount: () -> Unit,
    val onRemoveAccount: () -> Unit,
    val onRefresh: () -> Unit,
    val onSearch: () -> Unit,
    val onBack: () -> Unit,
) : (LazyListScope) -> Unit {
  override fun invoke(p1: LazyListScope) = p1.run {
    item {
      ProfileCardContent(
          title = title,
          userProfile = accountStore,
          resources = accountRepository,
          uiState = accountViewModel,
          onAddAccount = onAddAccount,
      )
    }
    item {
      // Arguments are positional, so they must follow SavedAccountsContent's parameter order.
      // onAddAccount reaches only the profile card.
      SavedAccountsContent(accountRepository, accountViewModel, onOpenAccount, onRemoveAccount, onRefresh, onSearch, onBack)
    }
  }
}
