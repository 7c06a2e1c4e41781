/*
 * A single-method callback for screen-off; as a fun interface it can be given as a lambda.
 */
package app.state

/**
 * Told when the device screen turns off, so the app can lock itself.
 */
fun interface ScreenOffHandler {
    fun onScreenOff()
}
