@file:JvmMultifileClass
@file:JvmName("RadarScreensKt")

package app.compose

import androidx.compose.runtime.Composer
import app.model.OpportunityRadarReportRecord

/*
 * The radar report panes under the names the report lambdas call them by, for Java callers that
 * pass the composer and the changed flags.
 */

/** The report's content pane: [showReportContent]. */
fun reportContent(report: OpportunityRadarReportRecord, composer: Composer, changed: Int) =
    showReportContent(report, composer, changed)

/** The report's e-mail pane: [showReportEmail]. */
fun reportEmail(report: OpportunityRadarReportRecord, composer: Composer, changed: Int) =
    showReportEmail(report, composer, changed)
