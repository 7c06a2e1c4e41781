/*
 * Adapts an untyped four-argument callback to the typed radar update. Name, industry type and
 * keywords are cast to String and the flag to Boolean?, so a wrong type throws before any state
 * changes.
 */
package app.compose

import app.model.OpportunityRadarRecord
import androidx.compose.runtime.MutableState

/** Submits the edit dialog of [draftOwner]: closes it ([pendingState]) and updates the radar. */
internal class ProjectSubmitAction(
    private val action: (OpportunityRadarRecord, String, String, String, Boolean?) -> Unit,
    private val draftOwner: OpportunityRadarRecord,
    private val pendingState: MutableState<Any?>,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(name: Any?, industryType: Any?, keywords: Any?, enabled: Any?) {
        val n = name as String
        val i = industryType as String
        val k = keywords as String
        val e = enabled as Boolean?
        pendingState.value = null
        // pendingState is already null when action runs, so the dialog stays closed even if action
        // throws.
        action(draftOwner, n, i, k, e)
    }
}
