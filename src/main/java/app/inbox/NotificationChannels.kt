/*
 * Decides, in a fixed order, whether a site notification would show, creating the site channel on
 * the way, and names the first obstacle as a NotificationStatus. The permission check is public,
 * so callers can use it on its own. ensureNotificationChannel runs it first, then asks
 * NotificationManagerCompat for the app switch and the channel's importance. The channel is
 * created only after both earlier checks pass.
 */
package app.inbox

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.ralmelor.waic.android.R

/** The channel site notifications are posted to (the one SiteNotifier.createChannel makes). */
private const val SITE_CHANNEL_ID = "site_notifications_high"

/**
 * Whether a site notification would be shown now, or why not. The settings page labels each
 * state by its ordinal, so the order matters.
 */
enum class NotificationStatus {
    /** Notifications can be posted to the site channel. */
    Posted,

    /** The POST_NOTIFICATIONS permission (SDK 33 and up) is not granted. */
    PermissionDenied,

    /** The user turned off all of the app's notifications. */
    NotificationsDisabled,

    /** The site channel is blocked in the system settings. */
    ChannelBlocked,

    /** The notification service could not be asked. */
    Failed,
}

/** True on SDK 33 and up while the POST_NOTIFICATIONS permission is not granted. */
fun notificationPermissionMissing(context: Context): Boolean =
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED

/**
 * Makes sure the site channel exists and reports whether a site notification would be shown:
 * the permission is checked first, then the app's notification switch, then the channel.
 */
fun ensureNotificationChannel(context: Context): NotificationStatus {
    // Checked outside the try, so this step can only give PermissionDenied, never Failed; below
    // SDK 33 it is always false.
    if (notificationPermissionMissing(context)) {
        return NotificationStatus.PermissionDenied
    }
    // Any RuntimeException from the manager calls ends in Failed instead of reaching the caller.
    return try {
        val manager = NotificationManagerCompat.from(context)
        if (!manager.areNotificationsEnabled()) {
            NotificationStatus.NotificationsDisabled
        } else {
            // Creating a channel that exists only updates its name and description; the user's
            // importance setting stays.
            manager.createNotificationChannel(
                NotificationChannelCompat.Builder(SITE_CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_HIGH)
                    .setName(context.getString(R.string.notification_channel_site_name))
                    .setDescription(context.getString(R.string.notification_channel_site_description))
                    .build(),
            )
            // Read back after creating, since the user's importance setting on an existing channel
            // decides the result; a null channel counts as Posted.
            val channel = manager.getNotificationChannelCompat(SITE_CHANNEL_ID)
            // Only IMPORTANCE_NONE counts as blocked; a channel turned down to low or min
            // importance still reports Posted.
            if (channel?.importance == NotificationManagerCompat.IMPORTANCE_NONE) {
                NotificationStatus.ChannelBlocked
            } else {
                NotificationStatus.Posted
            }
        }
    } catch (e: RuntimeException) {
        NotificationStatus.Failed
    }
}
