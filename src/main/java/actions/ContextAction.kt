/*
 * A callback whose invoke starts an activity from the held context, or throws for a kind it
 * doesn't handle.
 */
package actions

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * A tap that opens a system screen for the app from [context]; [kind] picks the screen. Kind 14
 * (the only one the permission settings use) opens the app's notification settings.
 */
class ContextAction(private val kind: Int, private val context: Context) : () -> Unit {
    override fun invoke() {
        // Kind 3, for example, throws IllegalArgumentException with the message "kind 3".
        when (kind) {
            14 -> {
                // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start the screen;
                // without it Android refuses the start.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
