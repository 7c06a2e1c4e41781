/*
 * Wraps a KeyEvent, handing equality and hashing to it and printing it inside a labelled string.
 */
package app.input

import android.view.KeyEvent

class KeyEventWrapper(val keyEvent: KeyEvent) {
    override fun equals(other: Any?): Boolean =
        other is KeyEventWrapper && this.keyEvent == other.keyEvent

    override fun hashCode(): Int = keyEvent.hashCode()
    override fun toString(): String = "KeyEvent(nativeKeyEvent=$keyEvent)"
}
