/*
 * Updates RecordsUiState with one customer profile and selects it. The secondary constructor sets
 * kind 0, which prepends the customer and clears visitInput. The primary one keeps kind 1, which
 * swaps the customer in at entries with its id. Both build the list from the captured
 * WaicUiState's customers, not from the input state.
 */
package app.account

import app.model.CustomerProfileRecord
import app.state.RecordsUiState
import app.state.WaicUiState

class BusinessRemovalMapper(
    private val state: WaicUiState,
    private val customer: CustomerProfileRecord
) : (RecordsUiState) -> RecordsUiState {
    private var kind: Int = 1

    constructor(customer: CustomerProfileRecord, state: WaicUiState) : this(state, customer) {
        this.kind = 0
    }

    override operator fun invoke(o1: RecordsUiState): RecordsUiState {
        if (kind == 0) {
            val o = o1
            val list = listOf(customer)
            val c = state.recordsState.customers
            val list1 = ArrayList<CustomerProfileRecord>()
            for (o2 in c) {
                if (o2.id != customer.id) {
                    list1.add(o2)
                }
            }
            // Entries with the same id are removed first, so the customer appears exactly once, at
            // the head.
            return o.copy(customers = list + list1, selectedCustomer = customer, visitInput = "")
        }
        val o = o1
        val c = state.recordsState.customers
        val list = ArrayList<CustomerProfileRecord>(c.size)
        val iterator = c.iterator()
        while (true) {
            val hasNext = iterator.hasNext()
            var m = customer
            if (!hasNext) {
                return o.copy(customers = list, selectedCustomer = customer)
            }
            val m1 = iterator.next()
            if (m1.id != m.id) {
                m = m1
            }
            list.add(m)
        }
    }
}
