/*
 * Chooses the schedule view; updateScheduleDisplayMode matches names regardless of case.
 */
package app.state

/**
 * How the schedule panel shows follow-ups: as a timeline or as a month calendar.
 */
enum class ScheduleDisplayMode {
    Timeline,
    Calendar,
}
