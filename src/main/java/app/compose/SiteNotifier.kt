/*
 * Groups suspend helpers for workspace-screen effects. One calls two callbacks for a bid-analysis
 * request, and one caches the user summary as JSON in preferences. Two react to the biometric
 * unlock flags, and one creates the high-importance site channel and may ask for the notification
 * permission. notifyNewMessages filters the pending system notification batch and posts at most
 * one notification for it, then applies StateOperation(15) to the message state through the view
 * model's flow. createChannel and the notification builder use the same channel id,
 * site_notifications_high.
 */
package app.compose

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import app.account.ActionContext
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.activity.result.ActivityResultLauncher
import app.business.BusinessTopBarActionRequest
import app.inbox.ensureNotificationChannel
import app.inbox.isChatThread
import app.inbox.notificationPermissionMissing
import app.inbox.NotificationStatus
import app.model.SiteNotificationRecord
import app.model.UserSummary
import app.settings.SettingsRepository
import app.state.BusinessFeature
import app.state.MessageUiState
import app.state.StateOperation
import app.state.WaicUiState
import app.state.WorkspaceViewModel
import app.support.updateMessageState
import com.ralmelor.waic.android.MainActivity
import com.ralmelor.waic.android.R
import kotlinx.coroutines.CoroutineScope
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.update
import notification.NotificationIntents
import java.util.Locale

/**
 * Holds no fields, and each method works only on its arguments.
 */
internal class SiteNotifier {
    /**
     * onFirst runs before onSecond, and both run only for a BidAnalysis request; a null request
     * does nothing.
     */
    suspend fun runBidAnalysis(request: BusinessTopBarActionRequest?, onFirst: () -> Unit, onSecond: () -> Unit) {
        if (request?.feature == BusinessFeature.BidAnalysis) {
            onFirst.invoke()
            onSecond.invoke()
        }
    }

    /**
     * The session is encoded with the repository's json instance and stored under cachedUserKey,
     * replacing any earlier value.
     */
    suspend fun saveUserSummary(preferences: MutablePreferences, settings: SettingsRepository, session: UserSummary) {
        val json = settings.json
        val text = json.encodeToString(UserSummary.serializer(), session)
        preferences[SettingsRepository.cachedUserKey] = text
    }

    /**
     * The batch is read once, but state.value is read again for each record, so flag changes made
     * during the loop apply to the records that follow.
     */
    suspend fun notifyNewMessages(context: Context, state: State<WaicUiState>, viewModel: WorkspaceViewModel) {
        val records = state.value.messageState.systemNotificationBatch
        // An empty batch returns here and skips the state update at the end.
        if (records.isEmpty()) return
        val candidates = ArrayList<SiteNotificationRecord>()
        for (record in records) {
            val value = state.value
            // A record can pass only with developer mode on and either AI-reply notifications on
            // or a record that is not a chat thread. For example, developer mode on, AI replies
            // off and a chat-thread record give false.
            val pass = if (value.developerModeEnabled &&
                (value.notificationAiReplyEnabled || !isChatThread(record))
            ) {
                // Lead-related records are only notified when lead notifications are enabled.
                if (!value.notificationLeadEnabled) {
                    // With lead notifications off, a record is rejected when C(record.leadId) is
                    // false or its metadata holds leadId, lead_id or leadNo; otherwise its
                    // lowercased type decides.
                    if (!zb.h_2.C(record.leadId) || record.metadata.containsKey("leadId") ||
                        record.metadata.containsKey("lead_id") || record.metadata.containsKey("leadNo")
                    ) {
                        false
                    } else {
                        // Locale.ROOT makes the lowercasing independent of the device locale.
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
        // With no candidates nothing is posted, but the state update below still runs.
        if (candidates.isNotEmpty()) {
            val permitted = !notificationPermissionMissing(context)
            if (permitted && ensureNotificationChannel(context) == NotificationStatus.Posted) {
                val latest = eb.m_2.v(candidates)
                // A single candidate uses its own title, or the new-message string when C holds
                // for it. Several candidates use the plural title formatted with the count, so 3
                // candidates put 3 into the string.
                var title: String = if (candidates.size == 1) {
                    latest.title.let { if (zb.h_2.C(it)) context.getString(R.string.notification_new_message_title) else it }
                } else {
                    context.getString(R.string.notification_new_messages_title, candidates.size)
                }
                // For one candidate the body falls back from content to type to the open-inbox
                // text. For several it falls back from title to content to the open-inbox text,
                // moving on each time C holds for the current value.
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
                // The same number is both the PendingIntent request code and the notification id,
                // so a later notification with an equal hash replaces the earlier one.
                val abs = Math.abs(latest.id.hashCode())
                val notificationId = latest.id
                val metadata = latest.metadata
                val type = latest.type
                var projectId = latest.projectId
                // When C holds for projectId, metadata projectId is tried, then project_id, and an
                // empty string is used if neither is present.
                if (zb.h_2.C(projectId)) {
                    projectId = metadata["projectId"] ?: metadata["project_id"] ?: ""
                }
                var leadId = latest.leadId
                // The leadId fallback tries metadata leadId, then lead_id, then targetId, and ends
                // with an empty string.
                if (zb.h_2.C(leadId)) {
                    leadId = metadata["leadId"] ?: metadata["lead_id"] ?: metadata["targetId"] ?: ""
                }
                // Permission and channel are checked again just before posting; if either check
                // fails here, nothing is posted even though the text is already built.
                val stillPermitted = !notificationPermissionMissing(context)
                if (stillPermitted && ensureNotificationChannel(context) == NotificationStatus.Posted) {
                    val intent = Intent(context, MainActivity::class.java)
                    // SINGLE_TOP with CLEAR_TOP sends the extras to an existing MainActivity
                    // through onNewIntent instead of stacking a new copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra(NotificationIntents.EXTRA_NOTIFICATION_ID, notificationId)
                    intent.putExtra(NotificationIntents.EXTRA_PROJECT_ID, projectId)
                    intent.putExtra(NotificationIntents.EXTRA_LEAD_ID, leadId)
                    intent.putExtra(NotificationIntents.EXTRA_TYPE, type)
                    // FLAG_UPDATE_CURRENT replaces the extras of a PendingIntent that already uses
                    // this request code, and FLAG_IMMUTABLE stops the receiver from changing them.
                    val pending = PendingIntent.getActivity(
                        context, abs, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                    // The channel id must match the one created in createChannel.
                    val builder = NotificationCompat.Builder(context, "site_notifications_high")
                    builder.setSmallIcon(R.drawable.ic_stat_notification)
                    builder.setContentTitle(title)
                    builder.setContentText(body)
                    val style = NotificationCompat.BigTextStyle()
                    // BigTextStyle shows the full body when the notification is expanded, while
                    // the content text stays on one line.
                    style.bigText(body)
                    builder.setStyle(style)
                    builder.setContentIntent(pending)
                    builder.setAutoCancel(true)
                    // Priority and defaults take effect only before Android O; from O on, the
                    // channel's importance governs.
                    builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                    builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                    val notification: Notification = builder.build()
                    try {
                        NotificationManagerCompat.from(context).notify(abs, notification)
                    } catch (e: RuntimeException) {
                        // The notification is skipped when posting fails.
                    }
                }
            }
        }
        val flow = viewModel.mutableState
        // update retries the lambda if the flow changes at the same time, so the message state
        // ends up as StateOperation(15) applied to the latest value.
        flow.update { it.updateMessageState { m -> StateOperation(15)(m) as MessageUiState } }
    }

    /**
     * onReady runs only when unlock is both required and enabled and handled is false; this method
     * never sets handled.
     */
    suspend fun invokeWhenReady(state: MutableState<WaicUiState>, onReady: () -> Unit, handled: MutableState<Boolean>) {
        if (state.value.biometricUnlockRequired && state.value.biometricUnlockEnabled && !handled.value) {
            onReady.invoke()
        }
    }

    suspend fun resetWhenSignedOut(state: MutableState<WaicUiState>, selection: MutableIntState, flag: MutableState<Boolean>) {
        // Unlocking resets the selection to index 0 and clears the flag.
        if (!state.value.biometricUnlockRequired) {
            // Every call made while unlock is not required writes 0 and false again.
            selection.intValue = 0
            flag.value = false
        }
    }

    suspend fun createChannel(context: Context, state: State<WaicUiState>, launcher: ActivityResultLauncher<String>) {
        // !! throws if the service is missing. Creating a channel with an existing id keeps the
        // user's importance setting and only updates the name and description.
        val manager = context.getSystemService(NotificationManager::class.java)!!
        val channel = NotificationChannel(
            "site_notifications_high",
            context.getString(R.string.notification_channel_site_name),
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.setDescription(context.getString(R.string.notification_channel_site_description))
        manager.createNotificationChannel(channel)
        // The permission prompt is only requested while the app is unlocked and only on SDK 33+
        // when not yet granted.
        if (!state.value.biometricUnlockRequired) {
            if (notificationPermissionMissing(context)) {
                // The grant result arrives through the launcher's own callback, and this method
                // does not wait for it.
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
