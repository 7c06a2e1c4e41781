/*
 * Stores its single argument into a MutableState, choosing a branch by caseIndex (0 to 28, plus an
 * else branch). Most branches cast the argument to one expected type and write it as the new
 * value. Ten branches instead read the state as a Set<String> and write back the result of withId
 * with the record's id. Case 28 alone leaves the state unchanged and returns a Float computed by
 * the function the state holds. A null or wrongly typed argument or state value makes the cast
 * throw.
 */
package app.leadform

import app.compose.ContentHost
import app.compose.GrowthInsightItem
import app.compose.withId
import app.model.BidAnalysisRecord
import app.model.CustomerOpinionRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.VisitMonthlyReportRecord
import androidx.compose.runtime.MutableState as v0_2
import app.model.ContentDraftRecord as FormDraft

/**
 * Callbacks that write their argument into [state], or toggle the argument's id
 * in the set held by [state]; [caseIndex] selects the variant.
 */
class StateSetterCallback(
    state: v0_2<Any?>,
    caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * The else branch catches every value outside 0 to 28 and stores a String.
     */
    @JvmField
    val caseIndex: Int = caseIndex

    /**
     * Typed as MutableState<Any?>, so each branch relies on its caller having put the matching
     * type in the state.
     */
    @JvmField
    val state: v0_2<Any?> = state

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Cases 0 and 1, 3 and 5, 10 and 12, and 26 and 27 behave identically.
        when (caseIndex) {
            0 -> state.value = arg as FormDraft

            1 -> state.value = arg as FormDraft

            2 -> {
                val report = arg as BidAnalysisRecord
                // The state must already hold a Set<String>; the returned set replaces the old
                // value rather than being changed in place.
                state.value = (state.value as Set<String>).withId(report.recordId)
            }

            3 -> state.value = arg as BidAnalysisRecord

            4 -> {
                val report = arg as BidAnalysisRecord
                state.value = (state.value as Set<String>).withId(report.recordId)
            }

            5 -> state.value = arg as BidAnalysisRecord

            // Cases 6, 7, 18, 19 and 20 and the else branch all store the argument as a String.
            6 -> state.value = arg as String

            7 -> state.value = arg as String

            8 -> state.value = arg as ContentHost

            9 -> {
                val report = arg as CustomerOpinionRecord
                state.value = (state.value as Set<String>).withId(report.recordId)
            }

            10 -> state.value = arg as CustomerOpinionRecord

            11 -> {
                val report = arg as CustomerOpinionRecord
                state.value = (state.value as Set<String>).withId(report.recordId)
            }

            12 -> state.value = arg as CustomerOpinionRecord

            13 -> state.value = arg as GrowthInsightItem

            14 -> {
                val item = arg as GrowthInsightItem
                // Growth insight items use the id field, while bid analysis and customer opinion
                // records use recordId.
                state.value = (state.value as Set<String>).withId(item.id)
            }

            15 -> state.value = arg as GrowthInsightItem

            16 -> {
                val item = arg as GrowthInsightItem
                state.value = (state.value as Set<String>).withId(item.id)
            }

            // This is the only branch that stores a Boolean.
            17 -> state.value = arg as Boolean

            18 -> state.value = arg as String

            19 -> state.value = arg as String

            20 -> state.value = arg as String

            21 -> {
                val report = arg as OpportunityRadarReportRecord
                state.value = (state.value as Set<String>).withId(report.id)
            }

            22 -> state.value = arg as OpportunityRadarReportRecord

            23 -> {
                val radar = arg as OpportunityRadarRecord
                state.value = (state.value as Set<String>).withId(radar.id)
            }

            24 -> {
                val report = arg as VisitMonthlyReportRecord
                state.value = (state.value as Set<String>).withId(report.id)
            }

            25 -> {
                val report = arg as VisitMonthlyReportRecord
                state.value = (state.value as Set<String>).withId(report.id)
            }

            26 -> state.value = arg as VisitMonthlyReportRecord

            27 -> state.value = arg as VisitMonthlyReportRecord

            // The state holds a float mapping; apply it to the argument.
            28 -> return ((state.value as (Any?) -> Any?).invoke(arg as Float) as Number).toFloat()

            else -> state.value = arg as String
        }
        // Case 28 returns before reaching this line. For example, a state holding a function that
        // doubles its input, called with 1.5f, returns 3.0f. Every other branch ends here with
        // Unit.
        return Unit
    }
}
