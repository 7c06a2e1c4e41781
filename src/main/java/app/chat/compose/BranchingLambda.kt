/*
 * Implements one Kotlin function type whose behavior is picked by branch, with first and second as
 * captured inputs cast per branch and value as the call argument. Branches 0 and 1 draw a shape's
 * outline, 6 through 13 return updated copies of business, message or records UI state, 23
 * forwards a changed text value and 26 posts a numbered top bar request. Every other branch number
 * registers a screen-off receiver and returns its disposal handle. Inputs of the wrong type for a
 * branch fail with ClassCastException.
 */
package app.chat.compose

import android.content.Context
import android.content.IntentFilter
import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.TextFieldValue
import app.business.BusinessTopBarActionRequest
import app.model.CustomerOpinionRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.model.EmbedTokenResponse
import app.model.LeadRecord
import app.model.OpportunityRadarRecord
import app.model.OpportunityRadarReportRecord
import app.model.SiteNotificationRecord
import app.receiver.ActionBroadcastReceiver
import app.state.BusinessFeature
import app.state.BusinessUiState
import app.state.ChatBubble
import app.state.MessageUiState
import app.state.RecordsUiState
import app.state.ScreenOffHandler
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

// The Compose library lambdas R8 had merged into this class stand in MergedLibraryLambda.
@Suppress("UNCHECKED_CAST")
class BranchingLambda(
    val first: Any?,
    val branch: Int,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            val shape = first as Shape
            val colorSource = second as ColorProducer
            val cacheScope = value as CacheDrawScope
            // The outline depends on size, layout direction and density from the cache scope, so
            // it is created once per cache build and each draw pass only reuses it through a
            // branch 1 instance.
            val outline = shape.createOutline(cacheScope.size, cacheScope.layoutDirection, cacheScope)
            val drawer = BranchingLambda(outline, 1, colorSource)
            cacheScope.onDrawBehind { drawer(this) }
        }
        1 -> {
            val outline = first as Outline
            val colorSource = second as ColorProducer
            (value as DrawScope).drawOutline(outline, colorSource())
            Unit
        }
        6 -> {
            val state = first as WaicUiState
            val opinion = second as CustomerOpinionRecord
            val business = value as BusinessUiState
            // The list and selection are read from the captured state's businessState, while the
            // result is a copy of the incoming value.
            val snapshot = state.businessState
            val current = snapshot.customerOpinions
            val selected = snapshot.selectedCustomerOpinion
            // Removes every opinion with the same recordId and clears the selection only if it was
            // that record, e.g. removing r2 while r2 is selected leaves the selection null.
            business.copy(
                customerOpinions = current.filterNot { it.recordId == opinion.recordId },
                selectedCustomerOpinion = if (selected?.recordId == opinion.recordId) null else selected,
            )
        }
        7 -> {
            val forecast = first as DealForecastRecord
            val customerId = second as String
            val businessState = value as BusinessUiState
            val updated = listOf(forecast)
            val current = businessState.dealForecasts
            // The given forecast goes first and any older entry with its id is dropped: current
            // [A(id 1), B(id 2)] with a new B gives [new B, A]; branch 8 does the same for radar
            // reports.
            businessState.copy(
                dealForecasts = (updated + current.filterNot { it.id == forecast.id }),
                selectedDealForecast = forecast,
                dealForecastCustomerId = customerId,
            )
        }
        8 -> {
            val report = first as OpportunityRadarReportRecord
            val reportId = second as String
            val business = value as BusinessUiState
            val updated = listOf(report)
            val current = business.opportunityRadarReports
            business.copy(
                selectedOpportunityRadarId = reportId,
                opportunityRadarReports = (updated + current.filterNot { it.id == report.id }),
                selectedOpportunityRadarReport = report,
            )
        }
        9 -> {
            val forecasts = first as List<DealForecastRecord>
            val holder = second as Ref.ObjectRef<List<CustomerProfileRecord>>
            val state = value as BusinessUiState
            val selected = forecasts.firstOrNull()
            // A customer id already set is kept; only a blank one falls back to the first
            // profile's id, or to an empty string when the profile list is empty.
            val fallback = if (state.dealForecastCustomerId.isBlank()) {
                holder.element.firstOrNull()?.id.orEmpty()
            } else {
                state.dealForecastCustomerId
            }
            state.copy(
                dealForecasts = forecasts,
                selectedDealForecast = selected,
                dealForecastCustomerId = fallback,
            )
        }
        10 -> {
            val radars = first as List<OpportunityRadarRecord>
            val radarId = second as String
            val state = value as BusinessUiState
            // Clearing the selected report keeps a report from an earlier selection off the newly
            // selected radar.
            state.copy(
                opportunityRadars = radars,
                selectedOpportunityRadarId = radarId,
                selectedOpportunityRadarReport = null,
            )
        }
        11 -> {
            val response = first as EmbedTokenResponse
            val owner = second as WorkspaceViewModel
            val state = value as MessageUiState
            val token = response.embedToken
            val configured = response.config.welcomeText
            // Blank configured welcome text falls back to the default welcome string resource.
            val welcome = if (configured.isBlank()) {
                owner.strings().getString(
                    arrayOf<Any>(),
                    com.ralmelor.waic.android.R.string.waic_public_chat_default_welcome,
                )
            } else {
                configured
            }
            // The chat history is replaced, not appended to, by one assistant bubble with the
            // welcome text.
            state.copy(
                embedToken = token,
                chatMessages = listOf(ChatBubble(role = "assistant", content = welcome)),
            )
        }
        12 -> {
            val leads = first as List<LeadRecord>
            val selectedLead = second as LeadRecord
            val state = value as RecordsUiState
            state.copy(
                leads = leads,
                selectedLead = selectedLead,
            )
        }
        13 -> {
            val notifications = first as List<SiteNotificationRecord>
            val batch = second
            val state = value as MessageUiState
            // A non-empty batch replaces the stored batch and raises the version by one, e.g. 4 to
            // 5; an empty batch leaves both untouched. The version change makes the new state
            // unequal even when the batch matches the old one.
            state.copy(
                notifications = notifications,
                systemNotificationBatch = if ((batch as Collection<*>).isNotEmpty()) batch as List<SiteNotificationRecord> else state.systemNotificationBatch,
                systemNotificationVersion = if (batch.isNotEmpty()) state.systemNotificationVersion + 1L else state.systemNotificationVersion,
            )
        }
        23 -> {
            val key = first as TextFieldValue
            val callback = second as (Any?) -> Any?
            val requested = value as TextFieldValue
            // TextFieldValue equality covers text, selection and composition, so the callback also
            // fires for a cursor-only change.
            if (key != requested) {
                callback.invoke(requested)
            }
            Unit
        }
        26 -> {
            val counter = first as MutableLongState
            val state = second as MutableState<BusinessTopBarActionRequest?>
            val feature = value as BusinessFeature
            // The counter is raised before the request is built, so each request carries a new
            // number, e.g. 3 becomes 4, and two requests for the same feature still differ.
            counter.longValue = counter.longValue + 1L
            state.value = BusinessTopBarActionRequest(feature, counter.longValue)
            Unit
        }
        else -> {
            val context = first as Context
            val handler = second as ScreenOffHandler
            val receiver = ActionBroadcastReceiver(handler)
            // Registers for screen-off broadcasts; disposing the effect unregisters the receiver.
            context.registerReceiver(receiver, IntentFilter("android.intent.action.SCREEN_OFF"))
            // The disposal object keeps this exact receiver instance, which unregisterReceiver
            // must be given.
            object : DisposableEffectResult { override fun dispose() = context.unregisterReceiver(receiver) }
        }
    }
}
