/*
 * Save action for the kb item form. When run, it reads the current field states, then creates or
 * updates an item through the callbacks, then clears the form. Because it implements () -> Unit,
 * it can be passed directly as a click handler.
 */
package app.mine

import androidx.compose.runtime.MutableState
import app.state.WaicUiState

class ProjectSelectionAction(
    val uiState: WaicUiState,
    val callbacks: ProjectSettingsCallbacks,
    val selectedIdState: MutableState<String?>,
    val titleState: MutableState<String>,
    val subtitleState: MutableState<String>,
    val descriptionState: MutableState<String>,
    val enabledState: MutableState<Boolean>,
    val priorityState: MutableState<String>,
    val listState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Updates the selected item, or creates a new one when no item matches the selected id
        val kbItem = uiState.kbItems.firstOrNull { it.id == selectedIdState.value }
        // For a new item, an unparsable priority such as "" or "high" becomes 1.
        if (kbItem == null) {
            callbacks.onCreateKbItem(
                titleState.value,
                subtitleState.value,
                descriptionState.value,
                enabledState.value,
                priorityState.value.toIntOrNull() ?: 1,
            )
        } else {
            // For an existing item, an unparsable priority keeps the item's current priority.
            callbacks.onUpdateKbItem(
                kbItem,
                titleState.value,
                subtitleState.value,
                descriptionState.value,
                enabledState.value,
                priorityState.value.toIntOrNull() ?: kbItem.priority,
            )
        }
        // The reset runs after both branches, so the form is cleared whether an item was created
        // or updated.
        resetKbForm(uiState, listState, selectedIdState, titleState, subtitleState, descriptionState, enabledState, priorityState)
    }
}
