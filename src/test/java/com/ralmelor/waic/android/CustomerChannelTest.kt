/*
 * Plays the personal WeChat binding from app launch: request the credential, accept the notice,
 * then wait for each QR state in turn. It then checks that exactly one confirmed ticket exists in
 * the BackendStub's store, with one connection matching its authKey.
 */
package com.ralmelor.waic.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.s

/**
 * Binding a personal WeChat: after the risk notice the app shows the credential's QR and asks for its state until
 * the scan is confirmed on the stand-in (scanned at its first refresh, confirmed at the next), then shows it bound.
 */
@RunWith(RobolectricTestRunner::class)
class CustomerChannelTest : FromTheStart() {
    @Test
    fun theWechatQrIsRefreshedUntilItsScanIsConfirmedAndShowsBound() {
        val steps = steps()
        steps.logIn()
        steps.play(
            listOf(
                "swipe Overview", "wait 500", "swipe Opportunity radar", "wait 500", "tap Customer channel", "wait 1000",
                "tap Request WeChat Pro credential", "tap Agree", "waitfor QR code expires in",
                "waitfor Scanned. Please confirm in WeChat", "waitfor Customer entry moves to WeChat",
            )
        )
        assertTrue(steps.shows("WeChat connection bound"))
        // Exactly one ticket must exist, or single throws.
        val ticket = stub.store.all("wechatTickets").single()
        assertEquals("confirmed", ticket.s("status"))
        // The bound connection carries the ticket's authKey, and only one such connection may
        // exist.
        assertEquals(1, stub.store.where("wechatConnections") { it.s("authKey") == ticket.s("authKey") }.size)
    }
}
