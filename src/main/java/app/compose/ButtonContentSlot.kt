/*
 * Renders one of two slot bodies chosen by variant. Variant 0 shows ForecastDetailsSection for the
 * state's selectedDealForecast. Any other variant shows a loading element while clawbotAuthLoading
 * is set, and otherwise the waic_request_clawbot_credential string. The first argument is ignored,
 * the second is cast to the composer and the third to the Int changed flags, so a wrong type
 * throws ClassCastException.
 */
package app.compose

import l2.P
import l2.S
import l2.X
import l2.p
import app.resources.ResourceProvider
import app.state.WaicScreenState
import com.ralmelor.waic.android.R

internal class ButtonContentSlot(
    private val state: WaicScreenState,
    private val textProvider: ResourceProvider,
    private val variant: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as l2.f0_2
        val changed = p3 as Int
        when (variant) {
            0 -> {
                // P gets bit 0 of changed and whether bits 0 and 4 together differ from 16. For
                // example, changed = 16 gives (0, false) and changed = 17 gives (1, true); when P
                // is false, S is called instead.
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    ForecastDetailsSection(state.selectedDealForecast, textProvider, composer, 0)
                } else {
                    composer.S()
                }
            }
            else -> {
                if (composer.P(changed and 1, (changed and 0x11) != 16)) {
                    if (state.clawbotAuthLoading) {
                        // Each branch opens with X under its own key and closes with p(false).
                        composer.X(700528573)
                        h2.s3_2.a(k1.x1_2.i(c3.n_2.a, 18), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
                        composer.p(false)
                    } else {
                        composer.X(700654929)
                        h2.i5.b(
                            textProvider.strings.getString(arrayOf(), R.string.waic_request_clawbot_credential),
                            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                        )
                        composer.p(false)
                    }
                } else {
                    composer.S()
                }
            }
        }
    }
}
