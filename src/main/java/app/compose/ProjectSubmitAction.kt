package app.compose

import app.model.OpportunityRadarRecord
import app.support.ComposableAction
import app.support.CreateRadarAction
import androidx.compose.runtime.MutableState

internal class ProjectSubmitAction(
    private val action: ComposableAction,
    private val draftOwner: OpportunityRadarRecord,
    private val pendingState: MutableState<Any?>,
) : CreateRadarAction {
    override fun onSubmit(name: Any?, industryType: Any?, keywords: Any?, enabled: Any?) {
        // The casts throw if the caller passes other types. Only enabled may be null.
        val n = name as String
        val i = industryType as String
        val k = keywords as String
        val e = enabled as Boolean?
        pendingState.value = null
        action.submit(draftOwner, n, i, k, e)
    }
}
