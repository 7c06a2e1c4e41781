/*
 * Holds one shared empty map as a static field.
 */
package eb

/** kotlin.collections.EmptyMap under its R8 name: [R] is the empty map. */
object u_2 {
    /**
     * The map is read-only and empty, so every lookup returns null.
     */
    @JvmField
    val R: Map<Any?, Nothing> = emptyMap()
}
