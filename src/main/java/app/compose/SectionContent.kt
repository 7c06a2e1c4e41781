/*
 * A lazy-list item lambda that draws one radar report by handing the report and the composer to
 * showReportEmail. The item scope it receives is not used.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.model.OpportunityRadarReportRecord

/**
 * A lazy list item showing the selected radar report below the radar's settings and report list:
 * its heading, time and body. Only kind 0 exists.
 */
class SectionContent(val report: OpportunityRadarReportRecord, val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        showReportEmail(report, composer, changed and 1)
    }
}
