/*
 * One method only; each implementation decides where the packed Long comes from.
 */
package app.ui.coroutines

/**
 * Supplies a position on demand, packed as the two floats of an offset in one Long (the unspecified
 * marker is the packed pair of NaNs). Callers read it each time instead of keeping it.
 */
interface AppNavigator {
    fun getPosition(): Long
}
