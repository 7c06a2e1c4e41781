/*
 * Selects the overview panel; selectOverviewPanel sets it and closes the switcher.
 */
package app.state

/**
 * The panels of the Overview tab, picked in the switcher pill; titles and icons are chosen by
 * ordinal.
 */
enum class OverviewPanel {
    Timeline,
    Schedule,
    Charts,
    Today,
}
