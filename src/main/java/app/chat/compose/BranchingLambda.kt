package app.chat.compose

import android.content.Context
import android.content.IntentFilter
import android.view.View
import app.core.AppContainer
import app.model.CustomerOpinionRecord
import app.model.CustomerProfileRecord
import app.model.DealForecastRecord
import app.model.EmbedTokenResponse
import app.model.LeadRecord
import app.model.OpportunityRadarReportRecord
import app.receiver.ActionBroadcastReceiver
import app.state.BusinessFeature
import app.state.BusinessUiState
import app.state.ChatBubble
import app.state.MessageUiState
import app.state.RecordsUiState
import app.state.ScreenOffHandler
import app.state.WaicUiState
import app.ui.FeatureRequest
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
class BranchingLambda(
    val first: Any?,
    val branch: Int,
    val second: Any?,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (branch) {
        0 -> {
            val shape = first as j3.o0_2
            val colorSource = second as h2.e5_2
            val cacheScope = value as g3.d_2
            val outline = shape.a(cacheScope.R.e(), cacheScope.R.getLayoutDirection(), cacheScope)
            // The outline is computed once per cache pass and captured by the draw step built
            // here.
            val drawer = BranchingLambda(outline, 1, colorSource)
            cacheScope.a(b1.g_2(18, drawer))
        }
        1 -> {
            val outline = first as j3.a0_2
            val colorSource = second as h2.e5_2
            j3.a0_2.l(value as l3.d_2, outline, colorSource.a())
            Unit
        }
        2 -> {
            val container = first as k1.h1_2
            val placeable = second as a4.g1_2
            val scope = value as a4.f1_2
            // The flag picks which of the two placement calls is used for the same coordinates.
            if (container.h0) {
                a4.f1_2.m(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            } else {
                a4.f1_2.h(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            }
            Unit
        }
        3 -> {
            val container = first as k1.j1_2
            val placeable = second as a4.g1_2
            val scope = value as a4.f1_2
            // The offset packs x in the high 32 bits and y in the low 32 bits, e.g.
            // 0x0000000A_00000014 gives x 10 and y 20.
            val offset = (container.f0.invoke(scope) as a5.j).a
            if (container.g0) {
                a4.f1_2.o(scope, placeable, (offset shr 32).toInt(), (0xFFFFFFFFL and offset).toInt())
            } else {
                a4.f1_2.q(scope, placeable, (offset shr 32).toInt(), (0xFFFFFFFFL and offset).toInt(), null, 12)
            }
            Unit
        }
        4 -> {
            val container = first as k1.l1_2
            val placeable = second as a4.g1_2
            val scope = value as a4.f1_2
            if (container.j0) {
                a4.f1_2.m(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            } else {
                a4.f1_2.h(
                    scope,
                    placeable,
                    scope.Q(container.f0),
                    scope.Q(container.g0),
                )
            }
            Unit
        }
        5 -> {
            val profile = first as k1.k2_2
            val view = second as View
            profile.a(view)
            c1.f0_2(profile, 4, view)
        }
        6 -> {
            val state = first as WaicUiState
            val opinion = second as CustomerOpinionRecord
            val business = value as BusinessUiState
            val snapshot = state.businessState
            val current = snapshot.customerOpinions
            val selected = snapshot.selectedCustomerOpinion
            // Removes by record id from the list and clears the selection only when the removed
            // record is the one selected.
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
            businessState.copy(
                dealForecasts = (updated + current.filterNot { it.recordId == forecast.recordId }),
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
            // A blank customer id falls back to the first profile's id, or an empty string when
            // there are no profiles.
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
            val radars = first as List<OpportunityRadarReportRecord>
            val radarId = second as String
            val state = value as BusinessUiState
            state.copy(
                opportunityRadars = radars,
                selectedOpportunityRadarId = radarId,
                selectedOpportunityRadarReport = null,
            )
        }
        11 -> {
            val response = first as EmbedTokenResponse
            val owner = second as c4.u_2
            val state = value as MessageUiState
            val token = response.embedToken
            val configured = response.config.welcomeMessage
            // A blank configured welcome uses the bundled default string instead.
            val welcome = if (configured.isBlank()) {
                (owner.S as AppContainer).strings().resolver.getString(
                    arrayOf<Any>(),
                    com.ralmelor.waic.android.R.string.waic_public_chat_default_welcome,
                )
            } else {
                configured
            }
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
            val notifications = first as List<Map<String, Any?>>
            val batch = second
            val state = value as MessageUiState
            state.copy(
                notifications = notifications,
                systemNotificationBatch = if ((batch as Collection<*>).isNotEmpty()) batch as List<Map<String, Any?>> else state.systemNotificationBatch,
                systemNotificationVersion = if (batch.isNotEmpty()) state.systemNotificationVersion + 1L else state.systemNotificationVersion,
            )
        }
        14 -> {
            val currentValues = first as Set<*>
            val effect = second as l2.u0_2
            // Only values in the given set cause anything to be invalidated.
            if (currentValues.contains(value)) {
                val placed = effect.b
                val invalidated = effect.d
                val entry = placed.g(value)
                if (entry != null) {
                    if (entry is z0.g0_2) {
                        val keys = entry.b
                        val occupied = entry.a
                        // The final control word is not walked, so with 3 words the walk covers
                        // words 0 and 1.
                        val lastIndex = occupied.size - 2
                        if (lastIndex >= 0) {
                            var byteIdx = 0
                            // Walk the control words; a byte below 0x80 marks a filled slot.
                            while (true) {
                                var block = occupied[byteIdx]
                                // A word whose eight bytes all have the high bit set and bit 6
                                // clear has no filled slot, so the whole group of eight is
                                // skipped.
                                if (((block.inv() shl 7) and block and -9187201950435737472L) != -9187201950435737472L) {
                                    // Every group before the last holds 8 slots; the last one may
                                    // hold fewer, and the loop stops after it.
                                    val slotCount = 8 - ((byteIdx - lastIndex).inv() ushr 31)
                                    for (slot in 0 until slotCount) {
                                        // The low byte is the control byte for this slot; shifting
                                        // by 8 moves to the next one.
                                        if ((block and 255L) < 128L) {
                                            // Slot index is group times 8 plus the byte position,
                                            // e.g. group 2 byte 3 is key 19.
                                            invalidated.a(keys[(byteIdx shl 3) + slot] as ec.t_2)
                                        }
                                        block = block shr 8
                                    }
                                    if (slotCount != 8) {
                                        break
                                    }
                                }
                                if (byteIdx == lastIndex) break
                                byteIdx++
                            }
                        }
                    } else {
                        // A single entry is invalidated directly instead of walking a set.
                        invalidated.a(entry as ec.t_2)
                    }
                }
            }
            Unit
        }
        15 -> {
            val effect = first as l2.u0_2
            val entered = second as ec.t_2
            effect.c.add(l2.r0_2(value, entered))
            Unit
        }
        16 -> {
            val producer = first as l2.p_2
            val token = second as z0.g0_2?
            producer.z(value)
            token?.a(value)
            Unit
        }
        17 -> {
            val context = first as l2.t1_2
            val throwable = second as Throwable?
            val failure = value as Throwable?
            synchronized(context.c) {
                if (throwable != null) {
                    if (failure != null && failure !is CancellationException) {
                        throwable.addSuppressed(failure)
                    }
                }
                context.e = throwable
                context.u.j(null, l2.r1_2.ShutDown)
            }
            Unit
        }
        18 -> {
            val composer = first as n1.c_2
            val flushContext = second as n1.d_2
            // Each pending action is run once and then cleared so a later flush cannot repeat it.
            composer.f0?.b()
            composer.f0 = null
            flushContext.b?.Q(Unit)
            flushContext.b = null
            Unit
        }
        19 -> {
            val provider = first as n1.y0_2
            val initializer = second
            provider.T.i(initializer)
            c1.f0_2(provider, 5, initializer)
        }
        20 -> {
            val composer = first as z2.e_2
            val invalidationState = second as z2.c_2
            val restored = value as Map<*, *>
            n1.y0_2(composer, restored, invalidationState)
        }
        21 -> {
            val block = first as (Any?, Any?) -> Any?
            val notification = second as a0.c2_2
            block.invoke((value as n1.b1_2).a, notification.v().b)
            Unit
        }
        22 -> {
            val state: l2.j2_2 = first as l2.v0_2
            val payloads = second as ArrayList<Any?>
            val invalidationState = value as a4.f1_2
            val source = d2.s0_2(payloads, 4)
            // The flag is set only while the source runs and is reset right after.
            invalidationState.R = true
            source.invoke(invalidationState)
            invalidationState.R = false
            // The value is read after the run, which registers this step as a reader of it.
            state.value
            Unit
        }
        23 -> {
            val key = first as s4.v_2
            val callback = second as (Any?) -> Any?
            val requested = value as s4.v_2
            // The callback fires only when the requested key differs from the current one.
            if (key != requested) {
                callback.invoke(requested)
            }
            Unit
        }
        24 -> {
            val state = first as s1.h0_2
            val brush = second as j3.q_2
            val container = value as c4.l0_2
            // Content is drawn first and the brush overlay only when either state flag is true.
            container.a()
            if ((state.s.value as Boolean) || (state.t.value as Boolean)) {
                l3.d_2.r0(container, brush, 0L, 0L, 0.0f, null, 126)
            }
            Unit
        }
        25 -> {
            val subscriber = first as l2.v0_2
            val reset = second as i1.j
            c1.f0_2(subscriber, 6, reset)
        }
        26 -> {
            val counter = first as l2.d1_2
            val state = second as l2.v0_2
            val feature = value as BusinessFeature
            // Each request gets a fresh counter value, so asking twice for the same feature still
            // yields two distinct requests.
            counter.h(counter.g() + 1L)
            state.value = FeatureRequest(feature, counter.g())
            Unit
        }
        else -> {
            val context = first as Context
            val handler = second as ScreenOffHandler
            val receiver = ActionBroadcastReceiver(1, handler)
            // Registers for screen-off broadcasts and passes the receiver on with the context.
            context.registerReceiver(receiver, IntentFilter("android.intent.action.SCREEN_OFF"))
            c1.f0_2(context, 8, receiver)
        }
    }
}
