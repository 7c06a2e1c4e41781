/*
 * Renders the support section and its entries, chosen by kind: kind 0 emits a SettingsSection
 * titled by R.string.waic_support whose content wraps an instance with kind 2, kind 1 emits a
 * logout actionButton, and any other kind emits the about row. Clicks go to onLogoutClick and
 * onAboutClick on the supplied MineSettingsCallbacks.
 */
package app.mine

import app.resources.ResourceProvider
import com.ralmelor.waic.android.R
import app.icons.jb_2
import app.icons.ld_2
import app.state2.f0_2
import w2.i_2

class SupportAboutContent(
    val localizer: ResourceProvider,
    val actions: MineSettingsCallbacks,
    // Selects which of the item or section bodies this instance renders.
    val kind: Int,
) : Function3<Any, f0_2, Int, Unit> {
    override fun invoke(scope: Any, composer: f0_2, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The section content uses kind 2, so only the about row sits inside it; the
                    // logout button from kind 1 is not part of this section.
                    SettingsSection(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_support),
                        content = i_2.d(1604577411, SupportAboutContent(localizer, actions, 2), composer),
                        composer = composer,
                        changed = 48,
                    )
                } else {
                    composer.S()
                }
            }
            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    actionButton(
                        icon = jb_2.a(),
                        label = localizer.strings.getString(emptyArray(), R.string.waic_logout),
                        onClick = actions.onLogoutClick,
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The value shows localizer.appVersion() while the status is the literal
                    // "0.1.0", not read from localizer; changed = 3072 is passed where the other
                    // rows here pass 0.
                    labeledField(
                        icon = ld_2.a(),
                        label = localizer.strings.getString(emptyArray(), R.string.waic_about),
                        value = localizer.appVersion(),
                        status = "0.1.0",
                        onClick = actions.onAboutClick,
                        composer = composer,
                        changed = 3072,
                        defaults = 0,
                    )
                } else {
                    composer.S()
                }
            }
        }
    }
}
