package app.util

import app.model.BidAnalysisRecord
import app.model.CustomerOpinionRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord

/**
 * The id of a record of the business lists, the key pinned ids are matched with: [kind] 17 bid
 * analyses, 18 customer opinions, 21 radar reports, 22 radars and any other kind monthly visit
 * reports.
 */
class ItemIdSelector(val kind: Int) : (Any?) -> String {

    override fun invoke(item: Any?): String = when (kind) {
        17 -> (item as BidAnalysisRecord).recordId
        18 -> (item as CustomerOpinionRecord).recordId
        21 -> (item as OpportunityRadarReportRecord).id
        22 -> (item as OpportunityRadarRecord).id
        else -> (item as VisitMonthlyReportRecord).id
    }
}
