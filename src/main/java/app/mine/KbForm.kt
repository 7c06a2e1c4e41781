package app.mine

import androidx.compose.runtime.MutableState
import app.model.KbItem
import app.state.WaicUiState

/** A knowledge item's place in the list, which its form edits as the priority field. */
val KbItem.priority: Int get() = sortNo

/**
 * Clears the knowledge item form after a save: no item is selected, the text fields are empty,
 * a new item starts enabled, and its priority defaults to the place after the last item.
 */
fun resetKbForm(
    uiState: WaicUiState,
    listState: MutableState<Boolean>,
    selectedIdState: MutableState<String?>,
    titleState: MutableState<String>,
    subtitleState: MutableState<String>,
    descriptionState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    priorityState: MutableState<String>,
) {
    // The list shows again in place of the form.
    listState.value = true
    selectedIdState.value = null
    titleState.value = ""
    subtitleState.value = ""
    descriptionState.value = ""
    enabledState.value = true
    priorityState.value = ((uiState.kbItems.maxOfOrNull { it.sortNo } ?: 0) + 1).toString()
}
