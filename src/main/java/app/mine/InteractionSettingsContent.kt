/*
 * Renders the interaction settings block in two levels: kind 0 emits a SettingsSection titled by
 * R.string.waic_interaction whose content wraps a second instance with kind 1, and that instance
 * emits a single toggle row. The toggle shows state.generalExitConfirmationEnabled and reports
 * changes only through onInteractionChange; nothing here writes state. Both branches fall back to
 * composer.S when composer.P returns false, using the same check on changed as the other settings
 * blocks.
 */
package app.mine

import app.resources.ResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R
import app.icons.je
import app.state2.f0_2
import w2.i_2

class InteractionSettingsContent(
    val localizer: ResourceProvider,
    val state: WaicUiState,
    val onInteractionChange: (Boolean) -> Unit,
    // Selects which of the item or section bodies this instance renders.
    val kind: Int,
) : Function3<Any, f0_2, Int, Unit> {
    override fun invoke(scope: Any, composer: f0_2, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    SettingsSection(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_interaction),
                        content = i_2.d(
                            1654246277,
                            InteractionSettingsContent(localizer, state, onInteractionChange, 1),
                            composer,
                        ),
                        composer = composer,
                        changed = 48,
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                // Any kind other than 0 renders this row, so a caller passing 2 gets the bare
                // toggle without the section.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    featureToggleRow(
                        icon = je.a(),
                        title = localizer.strings.getString(emptyArray(), R.string.waic_exit_confirmation),
                        description = localizer.strings.getString(emptyArray(), R.string.waic_exit_confirmation_subtitle),
                        checked = state.generalExitConfirmationEnabled,
                        onCheckedChange = onInteractionChange,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.S()
                }
            }
        }
    }
}
