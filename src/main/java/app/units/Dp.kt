package app.units

/**
 * Java-callable forms of androidx.compose.ui.unit.Dp's value-class members, for Java code that
 * holds a Dp as its raw float (Java cannot name Dp's equals-impl0 or toString-impl).
 */
object Dp {
    /** Dp equality of two raw values. */
    @JvmStatic
    fun equal(first: Float, second: Float): Boolean =
        androidx.compose.ui.unit.Dp(first) == androidx.compose.ui.unit.Dp(second)

    /** Dp's toString of a raw value, e.g. "16.0.dp". */
    @JvmStatic
    fun format(value: Float): String = androidx.compose.ui.unit.Dp(value).toString()
}
