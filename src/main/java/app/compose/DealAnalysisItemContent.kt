/*
 * Builds the deal-analysis list items from one DealAnalysis and a ResourceProvider, looking up
 * each section title through resources.strings. Kind 0 wraps a DealProbabilityContent lambda in a
 * SectionCard. Kinds 1 to 3 each pass one list to SignalSection. Any other kind composes an
 * ExplanationSection. Every branch first asks the composer whether the item must run, and skips
 * its group otherwise.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import app.labels.ForecastLabels
import app.locale.ResourceProvider
import app.model.DealAnalysis
import com.ralmelor.waic.android.R

/**
 * 交易分析列表中的各个条目；[kind] 选择显示概率、信号列表或预测说明。
 */
class DealAnalysisItemContent(
    val resources: ResourceProvider,
    val analysis: DealAnalysis,
    val kind: Int
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // shouldExecute decides from the changed flags whether this item must be composed.
                // When it returns false, the else branch calls skipToGroupEnd, so the earlier
                // output of this group is kept.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The field is copied into a local first, so both the title and the card body
                    // read the same value.
                    val resources = resources
                    // The card body is wrapped with composableLambda so SectionCard can compose it
                    // under the current composer. DealProbabilityContent receives the same
                    // analysis and resources.
                    SectionCard(
                        resources.strings.getString(arrayOf(), R.string.waic_deal_probability),
                        composableLambda(composer, 313863166, true, DealProbabilityContent(analysis, resources)),
                        composer,
                        384
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val resources = resources
                    // Kinds 1, 2 and 3 differ only in title and list: positiveSignals here, then
                    // riskSignals and nextActions below.
                    SignalSection(
                        resources.strings.getString(arrayOf(), R.string.waic_positive_signals),
                        analysis.positiveSignals,
                        resources,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val resources = resources
                    SignalSection(
                        resources.strings.getString(arrayOf(), R.string.waic_risk_signals),
                        analysis.riskSignals,
                        resources,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val resources = resources
                    SignalSection(
                        resources.strings.getString(arrayOf(), R.string.waic_next_actions),
                        analysis.nextActions,
                        resources,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val resources = resources
                    val title = resources.strings.getString(arrayOf(), R.string.waic_forecast_explanation)
                    val analysis = analysis
                    val forecast = analysis.forecast
                    // 预测值为空白时改用备用值
                    val forecastLabel = ForecastLabels.localize(
                        if (forecast.isBlank()) analysis.fallbackForecast else forecast,
                        resources
                    )
                    // A blank forecastExplanation, including an empty one, is replaced by the
                    // waic_no_forecast_explanation string. ExplanationSection then gets
                    // placeholder text instead of empty text.
                    val explanation = analysis.forecastExplanation
                    ExplanationSection(
                        title,
                        forecastLabel,
                        if (explanation.isBlank()) {
                            resources.strings.getString(arrayOf(), R.string.waic_no_forecast_explanation)
                        } else {
                            explanation
                        },
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
