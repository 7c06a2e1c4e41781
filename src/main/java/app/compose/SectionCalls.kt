package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.model.DealAnalysis
import app.resources.ResourceProvider
import app.state2.ComposeHelpers

/*
 * The section composables in the form the forecast detail items call them, holding the composer
 * themselves, and the forecast values under the names those items read.
 */

/** [SectionCard] around the composable lambda [content]. */
fun SectionCard(title: String, content: ComposableLambda, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { SectionCard(title, content as @Composable () -> Unit) }

/** [SignalSection] run with the caller's composer. */
fun SignalSection(title: String, signals: List<String>, resources: ResourceProvider, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { SignalSection(title, signals, resources) }

/** [ExplanationSection] run with the caller's composer. */
fun ExplanationSection(title: String, forecastLabel: String, explanation: String, composer: Composer, changed: Int) =
    ComposeHelpers.compose(composer, changed) { ExplanationSection(title, forecastLabel, explanation) }

/** The forecast is the deal's stage. */
val DealAnalysis.forecast: String get() = stage

/** A deal without a stage falls back to none, which reads as a new lead. */
val DealAnalysis.fallbackForecast: String get() = ""

/** The forecast's explanation text. */
val DealAnalysis.forecastExplanation: String get() = explainText
