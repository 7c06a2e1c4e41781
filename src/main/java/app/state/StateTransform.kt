package app.state

/**
 * Shared function object: kind 0 sets a flag on a [RecordsUiState] copy,
 * kinds 1 and 2 negate an integer depending on [value].
 */
class StateTransform(val kind: Int, val value: Boolean) : (Any?) -> Any? {

    /**
     * A wrong argument type for the kind throws ClassCastException; kind 0 needs a RecordsUiState,
     * the others an Int.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val recordsState = arg as RecordsUiState
                return recordsState.copy(transcribing = value)
            }
            // Kinds 1 and 2 are mirror images: kind 1 negates when value is false, any other kind
            // when true, e.g. 5 becomes -5.
            1 -> {
                val intValue = arg as Int
                return if (!value) -intValue else intValue
            }
            else -> {
                val intValue = arg as Int
                return if (value) -intValue else intValue
            }
        }
    }
}
