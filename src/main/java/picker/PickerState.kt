/*
 * Keeps a picker's choices and the chosen index in Compose state, so anything reading the index
 * recomposes when it changes.
 */
package picker

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

/**
 * The choices of a picker panel (app.support.SupportPanels.Picker) and which one is chosen, -1 for
 * none; [select] marks a choice and reports its index to [onSelect].
 */
class PickerState(val options: List<String>, selectedIndex: Int, private val onSelect: (Int) -> Unit) {
    var selectedIndex by mutableIntStateOf(selectedIndex)
        private set

    /**
     * Stores any index as given, without checking it against options, and does so before the
     * callback runs.
     */
    fun select(index: Int) {
        selectedIndex = index
        onSelect(index)
    }
}
