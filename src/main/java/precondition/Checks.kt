/*
 * Throws IllegalArgumentException with the given message; the Nothing return type lets callers use
 * it where a value is expected.
 */
package precondition

/** Kotlin's precondition failure (require's IllegalArgumentException), outlined by R8. */
object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
