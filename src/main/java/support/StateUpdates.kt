package support

/** [state] changed by [transform] (which takes and gives the same kind of state). */
@Suppress("UNCHECKED_CAST")
fun <T> updateState(state: T, transform: (Any?) -> Any?): T = transform(state) as T

/** The message state [state] changed by [transform]. */
fun <T> updateMessages(state: T, transform: (Any?) -> Any?): T = updateState(state, transform)
