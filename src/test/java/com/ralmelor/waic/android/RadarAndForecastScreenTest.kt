package com.ralmelor.waic.android

import androidx.lifecycle.ViewModelProvider
import app.state.WorkspaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The opportunity radar's rows (J23) and the deal forecast's details (J28), on a phone, from the start; the radar's
 * run button, which shows on a wide screen.
 */
@RunWith(RobolectricTestRunner::class)
class RadarAndForecastScreenTest : FromTheStart() {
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
    fun theOpenRadarsRunButtonAddsAReport() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Opportunity radar", "waitfor Water treatment tenders", "tap Water treatment tenders", "wait 1000"))

        assertTrue(business.opportunityRadarReports.none { it.radarId == "radar_1001" })
        steps.play(listOf("tap Run radar", "wait 2000"))
        val report = business.opportunityRadarReports.first { it.radarId == "radar_1001" }
        assertTrue(steps.shows(report.status))
    }

    @Test
    fun aForecastsDetailsShowBelowItsRecords() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("swipe Overview", "wait 500", "swipe Opportunity radar", "wait 500", "tap Deal forecast", "wait 1500"))

        steps.play(listOf("tap Generate forecast", "wait 2000", "scrollto Deal probability"))
        assertTrue(steps.shows("${business.selectedDealForecast!!.probability}%"))
        steps.play(listOf("scrollto Positive signals", "scrollto Forecast explanation"))
        assertTrue(steps.shows(business.selectedDealForecast!!.explainText))
    }
}
