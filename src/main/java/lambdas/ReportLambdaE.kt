/*
 * Each chip has its own instance, so the value passed to onSelect is fixed when the chip is built;
 * onSelect's result is dropped.
 */
package lambdas

/** The click of one choice chip: passes its [choice] to [onSelect]; [kind] is the call site's tag. */
class ReportLambdaE(private val onSelect: (Any?) -> Any?, private val kind: Int, private val choice: Any?) : () -> Unit {
    override fun invoke() {
        onSelect(choice)
    }
}
