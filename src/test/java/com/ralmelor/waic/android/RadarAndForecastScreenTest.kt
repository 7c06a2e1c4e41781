/*
 * Drives the opportunity radar and deal forecast screens, checking the view model's businessState
 * as well as the screen. The first test selects a radar from its row and deletes it from the row's
 * menu. The second runs and edits a radar on a wide screen, where the radar's card and its list
 * row show together. The third generates a forecast and finds its probability and explanation.
 * Fixed waits give the stub's responses time to arrive.
 */
package com.ralmelor.waic.android

import androidx.lifecycle.ViewModelProvider
import app.state.WorkspaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The opportunity radar's rows (J23, on a phone and on a wide screen) and the deal forecast's details (J28), from the start. */
@RunWith(RobolectricTestRunner::class)
class RadarAndForecastScreenTest : FromTheStart() {
    /**
     * A getter, so each use reads the uiState value current at that moment rather than one
     * captured once.
     */
    private val business get() = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java].uiState.value.businessState

    @Test
    fun aTappedRadarRowOpensThatRadarAndItsMenuDeletesIt() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("swipe Overview", "wait 500", "tap Opportunity radar", "waitfor Water treatment tenders"))

        steps.play(listOf("tap Water treatment tenders", "wait 1000"))
        assertEquals("radar_1001", business.selectedOpportunityRadarId)

        steps.play(listOf("tapin Water treatment tenders", "tap Delete", "wait 1500"))
        assertTrue(business.opportunityRadars.isEmpty())
        assertFalse(steps.shows("Water treatment tenders"))
    }

    @Test
    @Config(qualifiers = "w840dp-h900dp")
    fun onAWideScreenARunAndAnEditShowInTheRadarsCardAndRowAtOnce() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Opportunity radar", "waitfor Water treatment tenders", "tap Water treatment tenders", "wait 1000"))
        // Before any run the selected radar has no report, shown as No record.
        assertTrue(steps.shows("No record"))

        steps.play(listOf("tap Run radar", "wait 2000", "tap Back to main", "wait 500"))
        assertFalse(steps.shows("No record"))
        // After Back to main the radar has a report on screen but no selected report in the state.
        assertNull(business.selectedOpportunityRadarReport)
        // The report card's bin and long press (pin) take the report itself.
        steps.play(listOf("tapafter Last run", "waitfor Deleting radar reports is not supported", "tap OK", "longpress success"))

        steps.play(listOf("tap Edit radar", "wait 500", "type Keywords = pump, sterile", "tap Save", "waitfor Opportunity radar saved", "wait 1000"))
        assertTrue(steps.shows("pump, sterile / 2 sources"))
        assertFalse(steps.shows("pump, water plant, stainless / 3 sources"))
    }

    @Test
    fun aForecastsDetailsShowBelowItsRecords() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("swipe Overview", "wait 500", "swipe Opportunity radar", "wait 500", "tap Deal forecast", "wait 1500"))

        steps.play(listOf("tap Generate forecast", "wait 2000", "scrollto Deal probability"))
        // The expected text is built from the view model's own forecast, so the check holds
        // whatever probability the stub returns; !! fails when no forecast is selected.
        assertTrue(steps.shows("${business.selectedDealForecast!!.probability}%"))
        steps.play(listOf("scrollto Positive signals", "scrollto Forecast explanation"))
        assertTrue(steps.shows(business.selectedDealForecast!!.explainText))
    }
}
