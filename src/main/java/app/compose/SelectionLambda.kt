package app.compose

import app.mine.ChatState
import app.state2.MutableState2

// Removes an item from a list state or switches the selected chat state, chosen by paymentCycleDays.
class SelectionLambda(
    val itemToKey: MutableState2,
    val itemToValues: MutableState2,
    val paymentCycleDays: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?){
        when (paymentCycleDays) {
            // Cases 0 and 1 run identical code.
            0 -> {
                val item = p1 as GrowthInsightItem
                val id = item.insightId
                (itemToKey as MutableState2).value = ((itemToKey as MutableState2).value as List<*>)
                    .filter { (it as GrowthInsightItem).insightId != id }
                if (((itemToValues as MutableState2).value as GrowthInsightItem?)?.insightId == id) {
                    (itemToValues as MutableState2).value = null
                }
            }
            1 -> {
                val item = p1 as GrowthInsightItem
                val id = item.insightId
                (itemToKey as MutableState2).value = ((itemToKey as MutableState2).value as List<*>)
                    .filter { (it as GrowthInsightItem).insightId != id }
                if (((itemToValues as MutableState2).value as GrowthInsightItem?)?.insightId == id) {
                    (itemToValues as MutableState2).value = null
                }
            }
            else -> {
                val chatState = p1 as ChatState
                // If the same chat state is chosen again, neither state is changed. A different
                // choice resets the flag to false before the new state is stored.
                if ((itemToKey as MutableState2).value as ChatState? != chatState) {
                    (itemToValues as MutableState2).value = false
                    (itemToKey as MutableState2).value = chatState
                }
            }
        }
    }
}
