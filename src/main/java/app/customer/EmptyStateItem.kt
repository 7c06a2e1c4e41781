/*
 * Shows an empty-list message in a lazy list and reads RecordsUiState when it draws. Kind 0 checks
 * the customers list, and any other kind checks the leads list. An empty source list selects the
 * plain "no customers" or "no leads" string, and a non-empty one selects the "no matching" string.
 */
package app.customer

import app.common.CustomerEmptyText
import app.resources.ResourceProvider
import app.state.RecordsUiState
import com.ralmelor.waic.android.R
import l2.P
import l2.S

// Lazy list item that shows the empty message for customers (kind 0) or leads (any other kind).
class EmptyStateItem(
    @JvmField val state: RecordsUiState,
    @JvmField val resources: ResourceProvider,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(item: Any?, composerArg: Any?, flags: Any?): Any? {
        val composer = composerArg as l2.f0_2
        val changed = flags as Int
        if (kind == 0) {
            // When P rejects the low bit and the 0x11 test, S runs and no text is emitted.
            if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                val empty = state.customers.isEmpty()
                CustomerEmptyText(
                    if (empty) resources.strings.get(arrayOf<Any>(), R.string.waic_no_customers)
                    else resources.strings.get(arrayOf<Any>(), R.string.waic_no_matching_customers),
                    composer,
                    0
                )
            } else {
                composer.S()
            }
        } else {
            if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                val empty = state.leads.isEmpty()
                CustomerEmptyText(
                    if (empty) resources.strings.get(arrayOf<Any>(), R.string.waic_no_leads)
                    else resources.strings.get(arrayOf<Any>(), R.string.waic_no_matching_leads),
                    composer,
                    0
                )
            } else {
                composer.S()
            }
        }
        return Unit
    }
}
