/*
 * Adapts notification opening to an untyped one-argument function: the argument is cast to
 * SiteNotificationRecord and the result is always Unit.
 */
package app.state

import app.core.ActionBinder
import app.model.SiteNotificationRecord

/** Opens an inbox notification (an AI thread opens its chat) on [viewModel]. */
class WorkspaceFunction1(private val viewModel: WorkspaceViewModel) : (Any?) -> Any? {
    override fun invoke(notification: Any?): Any? {
        // A new ActionBinder is made for every call; a non-notification argument throws
        // ClassCastException.
        ActionBinder(viewModel).openNotification(notification as SiteNotificationRecord)
        return Unit
    }
}
