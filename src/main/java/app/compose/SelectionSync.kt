/*
 * A click handler that flips one SelectableDefinition's id in a list held by a MutableState, then
 * records the definition as the selected one. Both writes go to Compose state, so anything reading
 * them recomposes.
 */
package app.compose

import androidx.compose.runtime.MutableState

/**
 * The toggle of one entry of a selectable list: adds the entry's id to the list in [items], or
 * removes it when it is there, and makes the entry the one shown in [selected]; [kind] is the
 * call site's tag.
 */
class SelectionSync(
    private val items: MutableState<Any?>,
    private val selected: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(entry: Any?) {
        val definition = entry as SelectableDefinition
        val ids = items.value as List<*>
        // For example, toggling b in [a, b] gives [a], and toggling c gives [a, b, c]. Minus
        // removes only the first occurrence of the id.
        items.value = if (definition.id in ids) ids - definition.id else ids + definition.id
        selected.value = definition
    }
}
