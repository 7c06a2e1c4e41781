package app.compose

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.compose.runtime.MutableState
import app.account.ActionContext
import app.business.BusinessScreenKt
import app.business.BusinessTopBarActionRequest
import app.inbox.InboxScreensKt
import app.inbox.NotificationStatus
import app.model.SiteNotificationRecord
import app.model.UserSummary
import app.settings.SettingsRepository
import app.state.BusinessFeature
import app.state.StateOperation
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.support.UiStateCopiesKt
import com.ralmelor.waic.android.MainActivity
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

internal class SiteNotifier {
    suspend fun runBidAnalysis(request: BusinessTopBarActionRequest?, onFirst: () -> Unit, onSecond: () -> Unit) {
        // Only a BidAnalysis request does anything. A null request or any other feature is
        // ignored, and onFirst always runs before onSecond.
        if (request?.feature == BusinessFeature.BidAnalysis) {
            onFirst.invoke()
            onSecond.invoke()
        }
    }

    /**
     * Both launches go into the same scope and differ only in the last argument to s1.s_2 (1, then
     * 2). Only the second launch's result is returned.
     */
    suspend fun launchPair(scope: CoroutineScope, target: w3.x_2, state: s1.l0_2): Any? {
        cc.x_2.q(scope, null, s1.s_2(target, state, null, 1), 1)
        return cc.x_2.q(scope, null, s1.s_2(target, state, null, 2), 1)
    }

    /**
     * The session is stored as JSON text under cachedUserKey, so any reader must decode it with
     * UserSummary.serializer().
     */
    suspend fun saveUserSummary(preferences: d6.a_2, settings: SettingsRepository, session: UserSummary) {
        val json = settings.json
        val text = json.encodeToString(UserSummary.serializer(), session)
        preferences.d(SettingsRepository.cachedUserKey, text)
    }

    suspend fun notifyNewMessages(context: Context, state: MutableState<WaicUiState>, viewModel: WorkspaceViewModel) {
        val records = state.value.messageState.records
        // With no records the method returns here, so the StateOperation(15) update at the end is
        // skipped too.
        if (records.isEmpty()) return
        val candidates = ArrayList<SiteNotificationRecord>()
        for (record in records) {
            // State is re-read on every iteration, so toggles changed mid-loop affect later
            // records.
            val value = state.value
            // A record passes only in developer mode, and chat threads also need AI-reply
            // notifications enabled. With lead notifications off, any record with a leadId, a lead
            // metadata key or "lead" in its type is dropped.
            val pass = if (value.developerModeEnabled &&
                (value.notificationAiReplyEnabled || !InboxScreensKt.isChatThread(record))
            ) {
                // Lead-related records are only notified when lead notifications are enabled.
                if (!value.notificationLeadEnabled) {
                    if (!zb.h_2.C(record.leadId) || record.metadata.containsKey("leadId") ||
                        record.metadata.containsKey("lead_id") || record.metadata.containsKey("leadNo")
                    ) {
                        false
                    } else {
                        val lower = record.type.lowercase(Locale.ROOT)
                        !zb.h_2.t(lower, "lead", false)
                    }
                } else {
                    true
                }
            } else {
                false
            }
            if (pass) candidates.add(record)
        }
        if (candidates.isNotEmpty()) {
            val sdk = Build.VERSION.SDK_INT
            // Below SDK 33 no runtime grant is required, so posting is allowed.
            val permitted = !(sdk >= 33 && j8.lg.a(context, "android.permission.POST_NOTIFICATIONS") != 0)
            if (permitted && InboxScreensKt.ensureNotificationChannel(context) == NotificationStatus.Posted) {
                // A single candidate is described by its own title and content. Several candidates
                // show a count title, for example 3 gives the plural title with 3, and use the
                // latest record's title as the body.
                val latest = eb.m_2.v(candidates)
                var title: String = if (candidates.size == 1) {
                    latest.title.let { if (zb.h_2.C(it)) context.getString(R.string.notification_new_message_title) else it }
                } else {
                    context.getString(R.string.notification_new_messages_title, candidates.size)
                }
                var body: String = if (candidates.size == 1) {
                    var b = latest.content
                    if (zb.h_2.C(b)) {
                        b = latest.type
                        if (zb.h_2.C(b)) b = context.getString(R.string.notification_open_inbox)
                    }
                    b
                } else {
                    var b = latest.title
                    if (zb.h_2.C(b)) {
                        b = latest.content
                        if (zb.h_2.C(b)) b = context.getString(R.string.notification_open_inbox)
                    }
                    b
                }
                // The notification id comes from the record id's hash, so posting the same record
                // id again replaces the earlier notification instead of adding one.
                val abs = Math.abs(latest.id.hashCode())
                val notificationId = latest.id
                val metadata = latest.metadata
                val type = latest.type
                var projectId = latest.projectId
                // A blank projectId falls back to the "projectId" then "project_id" metadata keys,
                // and to an empty string if neither exists.
                if (zb.h_2.C(projectId)) {
                    projectId = metadata["projectId"] ?: metadata["project_id"] ?: ""
                }
                var leadId = latest.leadId
                // A blank leadId falls back to "leadId", "lead_id", then "targetId", and to an
                // empty string if none exists.
                if (zb.h_2.C(leadId)) {
                    leadId = metadata["leadId"] ?: metadata["lead_id"] ?: metadata["targetId"] ?: ""
                }
                // Permission and channel are checked again right before posting, since either can
                // change while the text is built.
                val stillPermitted = !(sdk >= 33 && j8.lg.a(context, "android.permission.POST_NOTIFICATIONS") != 0)
                if (stillPermitted && InboxScreensKt.ensureNotificationChannel(context) == NotificationStatus.Posted) {
                    // The extras carry the record's routing data so MainActivity can open the
                    // matching item when tapped.
                    val intent = Intent(context, MainActivity::class.java)
                    intent.setFlags(603979776)
                    intent.putExtra("com.ralmelor.waic.android.extra.NOTIFICATION_ID", notificationId)
                    intent.putExtra("com.ralmelor.waic.android.extra.PROJECT_ID", projectId)
                    intent.putExtra("com.ralmelor.waic.android.extra.LEAD_ID", leadId)
                    intent.putExtra("com.ralmelor.waic.android.extra.TYPE", type)
                    val pending = PendingIntent.getActivity(context, 0, intent, 201326592)
                    val builder = h5.f_2(context, "site_notifications_high")
                    val n = builder.o
                    n.icon = R.drawable.ic_stat_notification
                    builder.e = h5.f_2.b(title)
                    builder.f = h5.f_2.b(body)
                    val style = c4.u_2(14, false)
                    style.T = h5.f_2.b(body)
                    builder.c(style)
                    builder.g = pending
                    val flags = n.flags
                    n.flags = flags or 0x10
                    builder.h = 1
                    n.defaults = -1
                    n.flags = flags or 0x11
                    val notification: Notification = builder.a()
                    try {
                        // A RuntimeException from posting is swallowed, so the state update below
                        // still runs.
                        h5.m_2(context).a(abs, notification)
                    } catch (e: RuntimeException) {
                        // The notification is skipped when posting fails.
                    }
                }
            }
        }
        // This runs whenever records were non-empty, whether or not anything was posted.
        val flow = (viewModel.chatActions.host as ActionContext).uiState
        flow.update { UiStateCopiesKt.copyWith(it, StateOperation(15)) }
    }

    suspend fun invokeWhenReady(state: MutableState<WaicUiState>, onReady: () -> Unit, handled: MutableState<Boolean>) {
        // handled keeps onReady from firing again once setup has been dealt with.
        if (state.value.isSignedIn && state.value.needsSetup && !handled.value) {
            onReady.invoke()
        }
    }

    suspend fun resetWhenSignedOut(state: MutableState<WaicUiState>, selection: l2.c1_2, flag: MutableState<Boolean>) {
        // Signing out resets the selection to index 0 and clears the flag.
        if (!state.value.isSignedIn) {
            selection.h(0)
            BusinessScreenKt.setBooleanState(flag, false)
        }
    }

    suspend fun createChannel(context: Context, state: MutableState<WaicUiState>, launcher: d.k_2) {
        // Creating a channel with an existing id updates it, so this can run on every call.
        val manager = context.getSystemService(NotificationManager::class.java)
        val channel = NotificationChannel(
            "site_notifications_high",
            context.getString(R.string.notification_channel_site_name),
            4
        )
        channel.setDescription(context.getString(R.string.notification_channel_site_description))
        manager.createNotificationChannel(channel)
        // The permission prompt is only requested while signed out and only on SDK 33+ when not
        // yet granted.
        if (!state.value.isSignedIn) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 33 && sdk >= 33 && j8.lg.a(context, "android.permission.POST_NOTIFICATIONS") != 0) {
                launcher.a("android.permission.POST_NOTIFICATIONS")
            }
        }
    }
}
