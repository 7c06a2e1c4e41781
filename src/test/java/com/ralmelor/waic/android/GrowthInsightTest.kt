/*
 * Logs in, opens the growth insight, then opens its overview card and checks that the card can be
 * closed again. A phone uses the system back step, and a wide screen configured by qualifiers uses
 * the Back to main control.
 */
package com.ralmelor.waic.android

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The growth insight's placeholder cards (J29), from the start: an opened card closes again. */
@RunWith(RobolectricTestRunner::class)
class GrowthInsightTest : FromTheStart() {
    @Test
    fun onAPhoneBackLeavesTheOpenCardForTheList() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("swipe Overview", "wait 500", "swipe Opportunity radar", "wait 500", "tap Growth insight", "wait 1000"))

        steps.play(listOf("tap Growth overview", "wait 500"))
        // The suggestion card disappears while the overview card is open, so seeing it again after
        // back shows the list came back.
        assertFalse(steps.shows("Growth action suggestion"))
        steps.play(listOf("back", "wait 500"))
        assertTrue(steps.shows("Growth action suggestion"))
    }

    @Test
    @Config(qualifiers = "w840dp-h900dp")
    fun onAWideScreenBackToMainClosesTheOpenCard() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Growth insight", "wait 1000", "tap Growth overview", "wait 500"))
        assertTrue(steps.shows("Back to main"))

        steps.play(listOf("tap Back to main", "wait 500"))
        assertFalse(steps.shows("Back to main"))
    }
}
