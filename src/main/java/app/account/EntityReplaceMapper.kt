/*
 * Returns a BusinessUiState with one bid analysis selected. Kind 0 only selects it. Any other kind
 * also moves it to the head of bidAnalyses, drops entries with its recordId, and clears
 * customerOpinions and bidAnalysisNote.
 */
package app.account

import app.model.BidAnalysisRecord
import app.state.BusinessUiState

class EntityReplaceMapper(
    private val entity: BidAnalysisRecord,
    private val kind: Int
) : (Any?) -> Any? {
    override operator fun invoke(o1: Any?): Any? {
        val c = o1 as BusinessUiState
        if (kind == 0) {
            return c.copy(selectedBidAnalysis = entity)
        }
        val list = listOf(entity)
        val list1 = ArrayList<BidAnalysisRecord>()
        for (o in c.bidAnalyses) {
            if (o.recordId != entity.recordId) {
                list1.add(o)
            }
        }
        return c.copy(
            bidAnalyses = list + list1,
            selectedBidAnalysis = entity,
            customerOpinions = emptyList(),
            bidAnalysisNote = ""
        )
    }
}
