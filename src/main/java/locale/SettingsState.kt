/*
 * Single suspending hook that lets a caller wait until the state is ready.
 */
package locale

/** A settings state that can be waited on until it is ready (see app.icons.FlowUtils.awaitState). */
interface SettingsState {
    suspend fun awaitReady()
}
