package app.navigation

/**
 * Where a notification leads: the lead [leadId] of project [projectId]. [notificationId] is the
 * notification that was tapped and [type] its type; an AI type leads to the chat instead.
 */
data class NavigationTarget(
    val notificationId: String,
    val projectId: String,
    val leadId: String,
    val type: String,
)
