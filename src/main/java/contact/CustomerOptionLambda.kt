/*
 * Turns a list of options into the rows of a lazy list and is called with that list's scope as its
 * argument. A tap on a row reports the row's code through onSelect and collapses the list through
 * the shared expanded state.
 */
package contact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.customer.CustomerEnumOption

/**
 * The items of an option list: one row per option, showing its label; a tap passes the option's
 * code to [onSelect] and closes the list by setting [expanded] to false. Options are
 * [CustomerEnumOption]s or plain values shown as they are; [kind] is the call site's tag.
 */
class CustomerOptionLambda(
    private val options: List<*>,
    private val onSelect: (Any?) -> Any?,
    private val expanded: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * The argument must be a LazyListScope, or the cast throws ClassCastException. Rows are added
     * in list order with no keys, so each row is identified by its position.
     */
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(options) { option ->
            val code = (option as? CustomerEnumOption)?.code ?: option.toString()
            // Any option that is not a CustomerEnumOption uses its toString for both code and
            // label, so a null option shows and reports the text null.
            val label = (option as? CustomerEnumOption)?.label ?: option.toString()
            Text(
                label,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        onSelect(code)
                        // Runs after onSelect, so the selection is reported before the list
                        // closes. The state is typed Any?, so its readers must cast the false back
                        // to Boolean.
                        expanded.value = false
                    }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }
}
