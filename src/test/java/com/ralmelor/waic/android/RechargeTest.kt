/*
 * Opens Recharge and payment from Mine, then taps Pay and Recharge in turn. Each tap must show a
 * notice with the button's name followed by the payment-not-available message. Each step waits up
 * to 15 s for that notice to appear.
 */
package com.ralmelor.waic.android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Mine → Quota management → Recharge and payment (J36): each payment button names its method, and nothing is paid. */
@RunWith(RobolectricTestRunner::class)
class RechargeTest : FromTheStart() {
    @Test
    fun payAndRechargeEachShowTheirMethodWithTheNote() {
        val steps = steps()
        steps.logIn()
        steps.play(listOf("tap Mine", "wait 500", "tap Quota management", "wait 500", "tap Recharge and payment", "wait 500"))

        steps.play(listOf("tap Pay", "waitfor Pay Payment is not available yet"))
        steps.play(listOf("tap Recharge", "waitfor Recharge Payment is not available yet"))
    }
}
