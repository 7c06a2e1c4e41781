/*
 * Plays a user's taps and typing from app launch through the steps that FromTheStart provides:
 * sign in, go to Mine, open the account info panel, change the display name and the email, and
 * save. It then checks the demo user's row in the BackendStub's users table, and waits for the new
 * email on screen.
 */
package com.ralmelor.waic.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.s

/** Mine → account → Account info: the edit panel saves the display name and email together (J32). */
@RunWith(RobolectricTestRunner::class)
class AccountInfoTest : FromTheStart() {
    @Test
    fun theEditPanelSavesNameAndEmail() {
        val steps = steps()
        steps.logIn()
        steps.play(
            listOf(
                "tap Mine", "tap Demo Admin", "tap Current login account", "tap Display name",
                "type Demo Admin = Demo Boss", "type demo@example.com = boss@example.com", "tap Save",
                "waitfor Account info updated",
            )
        )
        // The user is found by loginName in the stub's store, so the check reads what the server
        // kept.
        val user = stub.store.table("users").values.first { it.s("loginName") == "demo" }
        assertEquals(listOf("Demo Boss", "boss@example.com"), listOf(user.s("displayName"), user.s("email")))
        // The saved email must also show on screen afterwards.
        steps.play(listOf("waitfor boss@example.com"))
    }
}
