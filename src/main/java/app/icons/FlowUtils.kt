/*
 * Offers a static suspend entry that waits until the given settings state reports ready. The
 * second argument is never read, so any value, including null, may be passed.
 */
package app.icons

import locale.SettingsState

/** Helpers for the app's state flows. */
object FlowUtils {
    /** Suspends until [state] is ready; [unused] stands for the default-argument mask of the call. */
    @JvmStatic
    suspend fun awaitState(state: SettingsState, unused: Any?) {
        state.awaitReady()
    }
}
