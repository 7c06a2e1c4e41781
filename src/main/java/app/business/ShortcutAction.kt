/*
 * Matches the intent that opened the app against the known launcher shortcut actions.
 */
package app.business

import android.content.Intent

/** A launcher shortcut the app is opened with; [value] is the shortcut intent's action. */
enum class ShortcutAction(val value: String) {
    ScanQr("com.ralmelor.waic.android.action.SCAN_QR");

    /**
     * A null intent, or an intent without an action, matches no entry because every value is
     * non-null. When several values could match, the first equal one wins.
     */
    companion object {
        /** The shortcut an intent launches, or null for a plain launch. */
        @JvmStatic
        fun findShortcut(intent: Intent?): ShortcutAction? = entries.firstOrNull { it.value == intent?.action }
    }
}
