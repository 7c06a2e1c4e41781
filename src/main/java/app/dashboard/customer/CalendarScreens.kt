package app.dashboard.customer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.resources.ResourceProvider
import overview.ScheduleComposables

/**
 * The overview schedule's two bodies under the names the dashboard's lambdas call them by, for
 * callers that hold the composer: the calendar grid is the calendar mode's body, the schedule
 * list the timeline mode's (both in [ScheduleComposables]).
 */
object CalendarScreens {
    /** The calendar mode's body. */
    @JvmStatic
    fun drawCalendarGrid(resources: ResourceProvider, modifier: Modifier, composer: Composer, changed: Int) =
        ScheduleComposables.weekView(resources, modifier, composer, changed)

    /** The timeline mode's body: the list of scheduled follow-ups. */
    @JvmStatic
    fun drawScheduleList(resources: ResourceProvider, modifier: Modifier, composer: Composer, changed: Int) =
        ScheduleComposables.timelineView(resources, modifier, composer, changed)
}
