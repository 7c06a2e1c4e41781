/*
 * Draws the privacy part of the settings page as a lambda that the composer calls with a scope,
 * itself and a changed-bits word, and the section field picks what gets drawn. Section 0 draws the
 * titled privacy-preference section, and its body is a remembered copy of this class set to
 * section 1. Any other section value draws the two toggle rows, personalized experience and usage
 * diagnostics, with a divider between them. Each toggle reads its checked state from the shared
 * WaicUiState and sends changes to the matching callback, so the state holder decides what the
 * switch shows next.
 */
package app.mine

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.compose.ComposableLambdas
import app.icons.DiagnosticsIcons
import app.icons.SettingsIcons
import app.resources.ResourceProvider
import app.state.WaicUiState
import app.state2.ComposeHelpers
import app.state2.Composer
import com.ralmelor.waic.android.R

class PrivacySettingsContent(
    @JvmField val settingsContext: ResourceProvider,
    @JvmField val userState: WaicUiState,
    @JvmField val personalizedToggle: (Boolean) -> Unit,
    @JvmField val diagnosticsToggle: (Boolean) -> Unit,
    // Selects which privacy block this lambda renders
    @JvmField val section: Int
) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (section) {
            0 -> {
                // Drawing happens only when the composer accepts the low changed bit and the test
                // that bits 0 and 4 together are not exactly 16. For example, changed = 16 gives 0
                // and false, while changed = 17 gives 1 and true. If the composer declines, the
                // group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The body is this same class built from the same fields with section 1, so
                    // the title and its rows share one state object and one pair of callbacks.
                    sectionTitle(
                        settingsContext.stringResolver.resolve(id = R.string.waic_privacy_preference),
                        ComposableLambdas.remember(
                            -976562249,
                            PrivacySettingsContent(settingsContext, userState, personalizedToggle, diagnosticsToggle, 1),
                            composer
                        ),
                        composer, 48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    featureToggleRow(
                        icon = SettingsIcons.settings,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_personalized_experience),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_personalized_experience_subtitle),
                        checked = userState.privacyPersonalizedExperience,
                        onChange = personalizedToggle,
                        composer, 0
                    )
                    // Separates the two toggles; the row order here is the order shown on screen.
                    divider(0, composer)
                    featureToggleRow(
                        icon = DiagnosticsIcons.diagnostics,
                        title = settingsContext.stringResolver.resolve(id = R.string.waic_usage_diagnostics),
                        subtitle = settingsContext.stringResolver.resolve(id = R.string.waic_usage_diagnostics_subtitle),
                        checked = userState.privacyUsageDiagnostics,
                        onChange = diagnosticsToggle,
                        composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    /** A titled settings section whose rows are drawn by [content] in the section's column. */
    private fun sectionTitle(title: String, content: @Composable ColumnScope.() -> Unit, composer: Composer, changed: Int) =
        ComposeHelpers.compose(composer, 0) { SettingsSection(title, content) }
}
