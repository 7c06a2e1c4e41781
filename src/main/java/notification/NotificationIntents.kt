/*
 * Reads a notification tap's extras from an Intent into a data object. The extra keys are shared
 * constants, so the code that builds the intent must use these same names. Only the notification
 * id is required.
 */
package notification

import android.content.Intent

/** What a site notification's tap carries to MainActivity (see SiteNotifier's PendingIntent extras). */
data class NotificationIntentData(
    val notificationId: String,
    val projectId: String,
    val leadId: String,
    val type: String,
)

object NotificationIntents {
    const val EXTRA_NOTIFICATION_ID = "com.ralmelor.waic.android.extra.NOTIFICATION_ID"
    const val EXTRA_PROJECT_ID = "com.ralmelor.waic.android.extra.PROJECT_ID"
    const val EXTRA_LEAD_ID = "com.ralmelor.waic.android.extra.LEAD_ID"
    const val EXTRA_TYPE = "com.ralmelor.waic.android.extra.TYPE"

    /** The notification an intent was opened from, or null when it carries no notification id. */
    @JvmStatic
    fun parseNotificationIntent(intent: Intent?): NotificationIntentData? {
        // A null intent, a missing id or an id of only whitespace returns null; " " yields null
        // while "42" goes on, and any missing extra below becomes an empty string.
        val id = intent?.getStringExtra(EXTRA_NOTIFICATION_ID)?.takeIf { it.isNotBlank() } ?: return null
        return NotificationIntentData(
            notificationId = id,
            projectId = intent.getStringExtra(EXTRA_PROJECT_ID).orEmpty(),
            leadId = intent.getStringExtra(EXTRA_LEAD_ID).orEmpty(),
            type = intent.getStringExtra(EXTRA_TYPE).orEmpty(),
        )
    }
}
