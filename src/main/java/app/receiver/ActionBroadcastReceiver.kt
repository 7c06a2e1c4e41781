package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.state.ScreenOffHandler

/**
 * Receives the system's screen-off broadcast and passes it on to [handler]; other broadcasts are
 * ignored.
 */
class ActionBroadcastReceiver(private val handler: ScreenOffHandler) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) {
            handler.onScreenOff()
        }
    }
}
