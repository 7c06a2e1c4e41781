/*
 * Checks that swiping a quick feature row moves it up one place. After logging in and opening
 * General settings, it reads the business feature list from WorkspaceViewModel. It then swipes the
 * Auto follow-up row and reads the list again. The row must sit one index earlier and the list
 * must keep its length, so a swipe that drops or repeats a feature fails.
 */
package com.ralmelor.waic.android

import androidx.lifecycle.ViewModelProvider
import app.state.BusinessFeature
import app.state.WorkspaceViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mine → Settings → General settings: a quick feature row dragged towards the start moves up one. */
@RunWith(RobolectricTestRunner::class)
class FeatureOrderTest : FromTheStart() {
    /**
     * ViewModelProvider on the running activity returns the view model the screen already uses, so
     * this reads the live order.
     */
    private fun order() = ViewModelProvider(compose.activity)[WorkspaceViewModel::class.java].uiState.value.businessState.businessFeatures

    @Test
    fun aRowDraggedTowardsTheStartMovesUpOne() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Mine", "tap Settings", "tap General settings", "wait 300"))
        val before = order()

        steps.play(listOf("swipe Auto follow-up", "wait 300"))
        val moved = order()
        assertEquals(BusinessFeature.AutoFollowUp, moved[before.indexOf(BusinessFeature.AutoFollowUp) - 1])
        assertEquals(before.size, moved.size)
    }
}
