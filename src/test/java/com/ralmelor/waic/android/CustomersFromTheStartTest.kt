/*
 * Plays lead and customer journeys from app launch against a BackendStub server, through the steps
 * FromTheStart provides. They cover the lead search, editing a customer profile and reopening it
 * from Today, adding a customer from the Messages menu with a required field left empty, and
 * opening the visit form. Where the screen alone can't show a step is done, the test reads the
 * activity's WorkspaceViewModel through steps.waitUntil.
 */
package com.ralmelor.waic.android

import androidx.lifecycle.ViewModelProvider
import app.state.MainTab
import app.state.WorkspaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Leads and customers as a user reaches them from the start (J12, J14-J17), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class CustomersFromTheStartTest : FromTheStart() {
    /**
     * A getter, so each read fetches the activity's WorkspaceViewModel from ViewModelProvider, the
     * same instance the screens use.
     */
    private val viewModel get() = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java]

    @Test
    fun theLeadSearchShowsTheMatchingLeadsOrSaysNoneMatch() {
        val steps = steps()
        steps.logIn()
        // Typing into the search field filters the list: Zhang Min matches shenzhen, and Li Wei
        // does not.
        steps.play(listOf("tap Leads", "type Search leads = shenzhen"))
        assertTrue(steps.shows("Zhang Min"))
        assertFalse(steps.shows("Li Wei"))

        // A query that matches nothing shows the empty text and none of the earlier rows.
        steps.play(listOf("type Search leads = no such lead"))
        assertTrue(steps.shows("No matching leads"))
        assertFalse(steps.shows("Zhang Min"))
    }

    @Test
    fun aProfileSavedWithItsNewFieldsShowsThemAgainAndItsFollowUpToday() {
        val steps = steps()
        steps.logIn()
        steps.play(
            listOf(
                // the customer cards (with their score bars) leave Wang Fang below the fold
                "tap Customers", "scrollto Wang Fang", "tap Wang Fang", "tap Edit profile",
                // the first choice list is the gender's
                "tapfirst ▾", "tap female",
                "type Purchase timeline = Q1",
                "type Custom customer location = 18 Harbour Road, Ningbo",
                // the follow-up time offered is now
                "tap Follow-up time", "tap OK",
                "tap Save",
            )
        )
        // purchaseTimeline Q1 on the selected customer shows that the save reached the view model.
        steps.waitUntil("the saved profile") { viewModel.uiState.value.recordsState.selectedCustomer?.purchaseTimeline == "Q1" }
        // Opening it again reloads it from the stand-in.
        steps.play(listOf("back", "tap Overview", "tap Overview", "tap Today", "tap Wang Fang"))
        // loading turns false when the reload from the server is done, so the screen is read only
        // after it.
        steps.waitUntil("the reloaded profile") { !viewModel.uiState.value.loading }
        // Opening the customer from Today's list switches to the Customers tab.
        assertEquals(MainTab.Customers, viewModel.uiState.value.selectedTab)
        assertTrue(steps.shows("Gender female"))
        assertTrue(steps.shows("18 Harbour Road, Ningbo"))
    }

    @Test
    fun theMessagesMenuAddsACustomerKeepingTheFormOpenWhileItIsRefused() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Messages", "tap Message actions", "tap Add customer", "type Company = Eastern Valves", "tap Save"))
        // The save is refused for the missing name, and the form stays open with the company still
        // filled in.
        assertTrue(steps.showsWith("Please fill in the customer name", "Eastern Valves"))

        steps.play(listOf("type Name = Sun Hao", "tap Save"))
        steps.waitUntil("the new customer") { viewModel.uiState.value.recordsState.selectedCustomer?.name == "Sun Hao" }
        // Once the name is given, the new customer opens on the Customers tab.
        assertEquals(MainTab.Customers, viewModel.uiState.value.selectedTab)
        assertTrue(steps.shows("Eastern Valves"))
        // No Cancel left on screen means the form closed after the save.
        assertFalse(steps.shows("Cancel"))
    }

    // Drawn as on a device, so the top bar's page switch fits on the phone's width.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newVisitRecordOpensTheVisitFormOnceForEachTap() {
        val steps = steps()
        steps.logIn()
        // The waits give the list and the profile time to load before the next tap.
        steps.play(listOf("tap Customers", "wait 500", "tap Chen Jie", "wait 1000", "tap Visit records", "tap New visit record"))
        assertTrue(steps.shows("Cancel"))

        // Leaving the visit records and coming back doesn't ask for the form again.
        steps.play(listOf("tap Cancel", "tap Customer profile", "tap Visit records"))
        // Back on the visit records, the button shows again and no form has opened by itself.
        assertTrue(steps.shows("New visit record"))
        assertFalse(steps.shows("Cancel"))
    }
}
