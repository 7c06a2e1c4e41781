/*
 * Adapts EditForm and EditFormActions to the three-argument callable shape: kind 0 renders
 * EditForm and any other kind renders EditFormActions, each given the same state and action and
 * changed = 0, and each skipped through composer.S when composer.P returns false.
 */
package app.mine

import app.state.WaicUiState
import app.state2.f0_2

class SettingsActionItemContent(
    val state: WaicUiState,
    val action: ProjectSettingsCallbacks,
    // Selects which of the item bodies this instance renders.
    val kind: Int,
) : Function3<Any, f0_2, Int, Unit> {
    override fun invoke(scope: Any, composer: f0_2, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    EditForm(state, action, composer, 0)
                } else {
                    composer.S()
                }
            }
            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    EditFormActions(state, action, composer, 0)
                } else {
                    composer.S()
                }
            }
        }
    }
}
