/*
 * The disposal object returned from a DisposableEffect. When the effect leaves the composition, it
 * writes null into the shared state; kind is never read.
 */
package app.effects

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * What a DisposableEffect around [state] does when it leaves the composition; kind 6 (the only one
 * built) clears the value the state holds, so no stale value outlives the content that set it.
 */
class DisposeAction(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>,
) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
