/*
 * Renders a quota panel from six counts in two levels, with the nesting the other way round from
 * the settings blocks: any non-zero kind emits an EnterprisePanel whose content wraps a copy of
 * this instance with kind 0, and kind 0 emits the panel's contents. Those contents are a title,
 * one quotaRow per used/limit pair in the order consultation, analysis, ASR, and a scope
 * description. The counts are passed on as given; nothing here checks that used stays within limit
 * or that a limit is above zero.
 */
package app.mine

import app.adaptive.EnterprisePanel
import app.adaptive.panelDescription
import app.adaptive.panelTitle
import app.resources.ResourceProvider
import com.ralmelor.waic.android.R
import app.state2.f0_2
import w2.i_2

class QuotaPanelContent(
    val localizer: ResourceProvider,
    val consultationUsed: Int,
    val consultationLimit: Int,
    val analysisUsed: Int,
    val analysisLimit: Int,
    val asrUsed: Int,
    val asrLimit: Int,
    // Selects which of the item or panel bodies this instance renders.
    val kind: Int,
) : Function3<Any, f0_2, Int, Unit> {
    override fun invoke(scope: Any, composer: f0_2, changed: Int) {
        when (kind) {
            0 -> {
                // Kind 0 is the inner body, so building this class directly with kind 0 gives the
                // rows without the surrounding EnterprisePanel.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    panelTitle(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_current_quota),
                        composer = composer,
                        changed = 0,
                    )
                    quotaRow(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_consultation_quota),
                        description = localizer.strings.getString(emptyArray(), R.string.waic_consultation_quota_subtitle),
                        used = consultationUsed,
                        limit = consultationLimit,
                        composer = composer,
                        changed = 0,
                    )
                    quotaRow(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_analysis_quota),
                        description = localizer.strings.getString(emptyArray(), R.string.waic_analysis_quota_subtitle),
                        used = analysisUsed,
                        limit = analysisLimit,
                        composer = composer,
                        changed = 0,
                    )
                    quotaRow(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_asr_quota),
                        description = localizer.strings.getString(emptyArray(), R.string.waic_asr_quota_subtitle),
                        used = asrUsed,
                        limit = asrLimit,
                        composer = composer,
                        changed = 0,
                    )
                    // The scope note comes after the three quota rows, so it is the last item in
                    // the panel.
                    panelDescription(
                        title = localizer.strings.getString(emptyArray(), R.string.waic_quota_scope),
                        body = localizer.strings.getString(emptyArray(), R.string.waic_quota_scope_description),
                        composer = composer,
                        changed = 0,
                    )
                } else {
                    composer.S()
                }
            }
            else -> {
                // Example: an instance built with kind 1 reaches here, creates a copy carrying all
                // six counts with kind 0, and passes it with the number 506764150 to i_2.d;
                // EnterprisePanel then receives that result as content with changed = 6.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    EnterprisePanel(
                        content = i_2.d(
                            506764150,
                            QuotaPanelContent(
                                localizer,
                                consultationUsed,
                                consultationLimit,
                                analysisUsed,
                                analysisLimit,
                                asrUsed,
                                asrLimit,
                                0,
                            ),
                            composer,
                        ),
                        composer = composer,
                        changed = 6,
                    )
                } else {
                    composer.S()
                }
            }
        }
    }
}
