/*
 * Renders the display settings block in two levels: an instance with kind 0 emits a
 * SettingsSection titled by R.string.waic_display, and the content it passes wraps a second
 * instance with kind 1 that emits the rows. The rows read state.timelineCentered for the toggle
 * and send edits out through onDisplayChange, while the suspend onHomeChange goes to
 * businessFeatureList. Each branch calls composer.S instead of drawing when composer.P returns
 * false.
 */
package app.mine

import app.resources.ResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R
import app.icons.nc_2
import app.icons.re
import app.state2.f0_2
import w2.i_2

class DisplaySettingsContent(
    val localizer: ResourceProvider,
    val state: WaicUiState,
    val onDisplayChange: (Boolean) -> Unit,
    val onHomeChange: suspend (String) -> Unit,
    // Selects which of the item or section bodies this instance renders.
    val kind: Int,
) : Function3<Any, f0_2, Int, Unit> {
    override fun invoke(scope: Any, composer: f0_2, changed: Int) {
        when (kind) {
            0 -> {
                // The second argument to composer.P is true unless the bits under 0x11 equal
                // exactly 16: changed = 16 gives P(0, false), changed = 17 gives P(1, true), and
                // changed = 0 gives P(0, true).
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The inner instance keeps the same localizer, state and callbacks but uses
                    // kind 1, so its body comes from the else branch below.
                    SettingsSection(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_display),
                        content = i_2.d(
                            1450442204,
                            DisplaySettingsContent(localizer, state, onDisplayChange, onHomeChange, 1),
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
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    featureToggleRow(
                        icon = re.a(),
                        title = localizer.strings.getString(emptyArray(), R.string.waic_timeline_centered),
                        description = localizer.strings.getString(emptyArray(), R.string.waic_timeline_centered_subtitle),
                        checked = state.timelineCentered,
                        onCheckedChange = onDisplayChange,
                        composer = composer,
                        changed = 0,
                    )
                    divider(changed = 0, composer = composer)
                    // The default-home row has no click handler and shows waic_tab_overview as
                    // fixed status text rather than a value read from state.
                    labeledField(
                        icon = nc_2.a(),
                        label = localizer.strings.getString(emptyArray(), R.string.waic_default_home),
                        value = localizer.strings.getString(emptyArray(), R.string.waic_default_home_subtitle),
                        status = localizer.strings.getString(emptyArray(), R.string.waic_tab_overview),
                        onClick = null,
                        composer = composer,
                        changed = 0,
                        defaults = 16,
                    )
                    divider(changed = 0, composer = composer)
                    businessFeatureList(
                        state = state,
                        onToggle = onHomeChange,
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
