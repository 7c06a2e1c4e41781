package zb

/**
 * Stands for kotlin.text.StringsKt under its R8 name: the compiled sources call the string helpers
 * as statics of this class. Each member delegates to the real one; only the members the sources
 * call stand here.
 */
object h_2 {
    /** isBlank: empty or only whitespace. */
    @JvmStatic
    fun C(text: CharSequence): Boolean = text.isBlank()

    /** contains: [other] occurs somewhere in [text]. */
    @JvmStatic
    fun t(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
