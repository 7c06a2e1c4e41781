package app.business

import app.customer.CustomerProfileDraft
import app.model.CustomerProfileRecord
import app.state.WorkspaceViewModel

/**
 * kind 1 saves a customer profile; any other kind searches text for delimiters.
 */
class ActionLambda(val kind: Int, val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            1 -> {
                val viewModel = target as WorkspaceViewModel
                val customer = p1 as CustomerProfileRecord
                val draft = p2 as CustomerProfileDraft
                // Saving needs both identifiers of the customer
                if (!customer.name.isNullOrBlank() && customer.id.isNotBlank()) {
                    // The save runs in the view model's scope, so it is not tied to the caller
                    // and this returns before it finishes.
                    viewModel.updateCustomer(customer, draft)
                }
                Unit
            }
            else -> {
                // Finds the next delimiter; each match is one character long
                val delimiters = target as CharArray
                val sequence = p1 as CharSequence
                // p2 is the start index; matching is case-sensitive.
                val index = sequence.indexOfAny(delimiters, p2 as Int, false)
                // Returns null when no delimiter follows, otherwise the index with length 1.
                if (index < 0) null else Pair(index, 1)
            }
        }
    }
}
