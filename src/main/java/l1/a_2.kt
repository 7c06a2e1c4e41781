package l1

/** Compose's precondition helpers (InlineClassHelper) under their R8 name. */
object a_2 {
    /** throwIllegalArgumentException(message). */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
