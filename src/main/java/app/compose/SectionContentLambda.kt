/*
 * Adds account-related items to a lazy list, with caseIndex choosing between a single list item
 * (0) and a four-item settings page (any other value). The private constructor stores values in
 * generic slots, and each public constructor maps its arguments into them in its own order. The
 * branch in invoke must therefore read the same slots that the matching constructor filled.
 */
package app.compose

import app.resources.ResourceProvider
import app.state.WaicUiState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.mine.SettingsAccountContent
import app.mine.SavedAccountsContent
import app.mine.SettingsContent
import app.mine.AccountSettingsContent

// Builds the lazy list content of an account section; caseIndex selects the layout.
class SectionContentLambda private constructor(
    val uiState: ResourceProvider,
    val element: List<*>,
    val onKeySelected: Function1<Any?, Unit>,
    val onValueChanged: Function1<Any?, Unit>,
    val itemId: Any?,
    val onAction: Function<*>,
    val selectedMonth: Any?,
    val caseIndex: Int
) : Function1<Any?, Unit> {

    /**
     * For case 0, selectedAccounts goes into itemId and growthState into selectedMonth, while
     * onUserSelectionChange becomes onKeySelected and onSelect becomes onValueChanged.
     */
    constructor(
        growthState: GrowthInsightItem,
        appState: ResourceProvider,
        googleAccounts: List<*>,
        selectedAccounts: Set<*>,
        onUserSelectionChange: Function1<Any?, Unit>,
        onSelect: Function1<Any?, Unit>,
        onAction: Function1<Any?, Unit>
    ) : this(appState, googleAccounts, onUserSelectionChange, onSelect, selectedAccounts, onAction, growthState, 0)

    /**
     * For case 1, the WaicUiState goes into itemId, and the String goes into selectedMonth, where
     * it is read back as onBackClick.
     */
    constructor(
        accountSettingsUiState: ResourceProvider,
        uiState: WaicUiState,
        onAction: Function0<Unit>,
        googleAccounts: List<*>,
        selectedMonth: String,
        onUserSelectionChange: Function1<Any?, Unit>,
        onSelect: Function1<Any?, Unit>
    ) : this(accountSettingsUiState, googleAccounts, onUserSelectionChange, onSelect, uiState, onAction, selectedMonth, 1)

    override fun invoke(p1: Any?){
        when (caseIndex) {
            0 -> {
                val selectedAccounts = itemId as Set<*>
                val growthState = selectedMonth as GrowthInsightItem
                val onSelect = onAction as Function1<Any?, Unit>
                (p1 as LazyListScope).apply {
                    // ListItemContent gets onAction as its last callback, while the constructor's
                    // onSelect arrives through onValueChanged.
                    item(content = composableLambdaInstance(1482570543, true, ListItemContent(growthState, uiState, element, selectedAccounts, onKeySelected, onValueChanged, onSelect)))
                }
            }
            else -> {
                val uiState = itemId as WaicUiState
                val onSelect = onAction as Function0<Unit>
                val onBackClick = selectedMonth as String
                // These locals shift from the constructor names: selectedAccounts here is the
                // function passed as onUserSelectionChange, and onUserSelectionChange is the one
                // passed as onSelect.
                val googleAccounts = element
                val selectedAccounts = onKeySelected
                val onUserSelectionChange = onValueChanged
                val accountSettingsUiState = this.uiState
                (p1 as LazyListScope).apply {
                    // Four items in fixed order: account settings, saved accounts, general
                    // settings, then one more account settings item.
                    item(content = composableLambdaInstance(-2129680302, true, SettingsAccountContent(accountSettingsUiState, uiState, onSelect, 3)))
                    item(content = composableLambdaInstance(246733769, true, SavedAccountsContent(accountSettingsUiState, googleAccounts, onBackClick, selectedAccounts, onUserSelectionChange)))
                    item(content = composableLambdaInstance(-1835817590, true, SettingsContent(onSelect, accountSettingsUiState)))
                    item(content = composableLambdaInstance(376598347, true, AccountSettingsContent(accountSettingsUiState, 24)))
                }
            }
        }
    }
}
