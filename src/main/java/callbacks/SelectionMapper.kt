/*
 * Maps an id to its label: its toString, or the empty string when the id is null.
 */
package callbacks

/** The label of a selectable entry: its id as text (empty for none); [kind] is the call site's tag. */
class SelectionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(id: Any?): Any? = id?.toString().orEmpty()
}
