package app.navigation

import app.model.SiteNotificationRecord

/**
 * Tells AI-conversation notifications (types "ai_conversation", "ai_reply_complete", ...) from
 * the ones about a lead.
 */
object NotificationRules {
    /** The AI notification types all start with "ai_". */
    @JvmStatic
    fun isAiType(type: String): Boolean = type.startsWith("ai_")

    /** An AI type, or an id the app gave an AI notification itself ("ntf_ai_..."). */
    @JvmStatic
    fun isAiNotification(notification: SiteNotificationRecord): Boolean =
        isAiType(notification.type) || notification.id.startsWith("ntf_ai_")
}
