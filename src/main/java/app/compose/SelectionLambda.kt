/*
 * Updates two MutableState values in response to a selection, with paymentCycleDays picking the
 * action. Values 0 and 1 remove an item and clear it if it was selected, and any other value
 * switches the current chat state.
 */
package app.compose

import app.compose.ContentHost as ChatState
import androidx.compose.runtime.MutableState

// Removes an item from a list state or switches the selected chat state, chosen by paymentCycleDays.
class SelectionLambda(
    val itemToKey: MutableState<Any?>,
    val itemToValues: MutableState<Any?>,
    val paymentCycleDays: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?){
        when (paymentCycleDays) {
            0 -> {
                // Removes every list entry whose id equals the item's, and clears the selection in
                // itemToValues only if it has that id. For example, ids 1, 2 and 3 with an item of
                // id 2 leave 1 and 3.
                val item = p1 as GrowthInsightItem
                val id = item.id
                (itemToKey as MutableState<Any?>).value = ((itemToKey as MutableState<Any?>).value as List<*>)
                    .filter { (it as GrowthInsightItem).id != id }
                if (((itemToValues as MutableState<Any?>).value as GrowthInsightItem?)?.id == id) {
                    (itemToValues as MutableState<Any?>).value = null
                }
            }
            1 -> {
                // Takes the same steps as case 0.
                val item = p1 as GrowthInsightItem
                val id = item.id
                (itemToKey as MutableState<Any?>).value = ((itemToKey as MutableState<Any?>).value as List<*>)
                    .filter { (it as GrowthInsightItem).id != id }
                if (((itemToValues as MutableState<Any?>).value as GrowthInsightItem?)?.id == id) {
                    (itemToValues as MutableState<Any?>).value = null
                }
            }
            else -> {
                val chatState = p1 as ChatState
                // Selecting the chat state already held changes nothing; otherwise itemToValues is
                // reset to false before itemToKey takes the new state.
                if ((itemToKey as MutableState<Any?>).value as ChatState? != chatState) {
                    (itemToValues as MutableState<Any?>).value = false
                    (itemToKey as MutableState<Any?>).value = chatState
                }
            }
        }
    }
}
