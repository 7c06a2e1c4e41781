/*
 * Keeps the enabled flag in a MutableStateFlow that starts as false.
 */
package sync

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The account's sync switch. Its only caller (app.account.ToggleContinuation, the saved state of a
 * suspended toggle) shows no more than a suspend toggle taking the enabled flag, so this holds
 * just that flag.
 */
class SyncManager {
    private val enabled = MutableStateFlow(false)

    /** Turns sync on or off; collectors of the flag see the new value. */
    suspend fun toggle(enabled: Boolean) {
        // emit on a MutableStateFlow sets the value without suspending, and setting the current
        // value again changes nothing.
        this.enabled.emit(enabled)
    }
}
