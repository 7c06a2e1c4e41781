/*
 * One nullable cache slot for the call icon, null until it is first assigned.
 */
package app.icons

/** The cache of the written-out Filled.Call icon of the voice call button, built on first use. */
object CallIconKt {
    @JvmStatic
    var callIcon: vector.IconPainter? = null
}
