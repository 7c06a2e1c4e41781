/*
 * Renders two account-related settings sections from one class, chosen by kind. Kind 0 emits the
 * local data section, whose content is an instance with kind 1 showing the visitor id and a
 * privacy note; kinds above 2 emit the current account section, whose content is built with the
 * secondary constructor and so has kind 2. Kind 2 shows either a login prompt or the signed-in
 * user, depending on whether state.user is null. A single onAction callback serves both the
 * visitor-id reset row and the login row.
 */
package app.mine

import app.resources.ResourceProvider
import app.state.WaicUiState
import com.ralmelor.waic.android.R
import app.icons.nd_2
import app.state2.f0_2
import w2.i_2

class SettingsAccountContent(
    val localizer: ResourceProvider,
    val state: WaicUiState,
    val onAction: () -> Unit,
    // Selects which of the item or section bodies this instance renders.
    val kind: Int,
) : Function3<Any, f0_2, Int, Unit> {

    /**
     * Takes state before localizer, unlike the primary constructor, and always sets kind 2, the
     * user row body.
     */
    constructor(state: WaicUiState, localizer: ResourceProvider, onAction: () -> Unit) :
        this(localizer, state, onAction, 2)

    override fun invoke(scope: Any, composer: f0_2, changed: Int) {
        when (kind) {
            0 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    SettingsSection(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_local_data),
                        content = i_2.d(-1077825281, SettingsAccountContent(localizer, state, onAction, 1), composer),
                        composer = composer,
                        changed = 48,
                    )
                } else {
                    composer.S()
                }
            }
            1 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    // The reset status together with onAction makes this row clickable, unlike the
                    // signed-in user row, which passes null.
                    labeledField(
                        icon = nd_2.a(),
                        label = localizer.strings.getString(emptyArray(), R.string.waic_visitor_id),
                        value = state.visitorId,
                        status = localizer.strings.getString(emptyArray(), R.string.waic_reset),
                        onClick = onAction,
                        composer = composer,
                        changed = 0,
                        defaults = 0,
                    )
                    divider(changed = 0, composer = composer)
                    sectionHeader(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_data_description),
                        body = localizer.strings.getString(emptyArray(), R.string.waic_privacy_local_data_description),
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.S()
                }
            }
            2 -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    val accountUser = state.user
                    if (accountUser == null) {
                        // Each branch calls composer.X with its own number before its labeledField
                        // and composer.p(false) after it, so the pair stays matched whichever
                        // branch runs.
                        composer.X(1855482389)
                        labeledField(
                            icon = nd_2.a(),
                            label = localizer.strings.getString(emptyArray(), R.string.waic_not_logged_in),
                            value = localizer.strings.getString(emptyArray(), R.string.waic_add_account_switch_hint),
                            status = localizer.strings.getString(emptyArray(), R.string.waic_login),
                            onClick = onAction,
                            composer = composer,
                            changed = 0,
                            defaults = 0,
                        )
                        composer.p(false)
                    } else {
                        composer.X(1855826737)
                        // The label falls back to loginName when displayName is empty or only
                        // whitespace, since ifBlank tests for both; a displayName of "  " shows
                        // loginName instead. The row has no click handler and defaults = 16,
                        // matching the other read-only rows.
                        labeledField(
                            icon = nd_2.a(),
                            label = accountUser.displayName.ifBlank { accountUser.loginName },
                            value = formatUserSummary(accountUser, localizer),
                            status = localizer.strings.getString(emptyArray(), R.string.waic_current),
                            onClick = null,
                            composer = composer,
                            changed = 0,
                            defaults = 16,
                        )
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
            }
            else -> {
                // Reached for kind 3 and any other value outside 0 to 2, including negatives.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    SettingsSection(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_current_account_section),
                        content = i_2.d(1410621176, SettingsAccountContent(state, localizer, onAction), composer),
                        composer = composer,
                        changed = 48,
                    )
                } else {
                    composer.S()
                }
            }
        }
    }
}
