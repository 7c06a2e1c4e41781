/*
 * Adds knowledge base items through the UI and checks the stub backend's kbItems table. A form
 * with only content shows the title-and-content notice and writes no row. A form with both fields
 * is then saved, and its title appears in the list.
 */
package com.ralmelor.waic.android

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.s

/** Mine → Project settings → Knowledge base: an item needs a title and content; a full one is saved (J35). */
@RunWith(RobolectricTestRunner::class)
class KnowledgeBaseTest : FromTheStart() {
    @Test
    fun anItemWithoutTitleIsRefusedAndAFullOneSaved() {
        val steps = steps()
        steps.logIn()
        // The row count taken before the attempt is compared afterwards, so a refused save is one
        // that adds no row.
        val stored = stub.store.table("kbItems").size
        steps.play(
            listOf(
                "tap Mine", "tap Project settings", "scrollto Knowledge base", "tap Knowledge base",
                "scrollto Add new", "tap Add new", "type Content = Opening hours are 9 to 5", "tap Save knowledge",
            )
        )
        assertTrue(steps.shows("Please fill in the knowledge title and content"))
        assertEquals(stored, stub.store.table("kbItems").size)

        steps.play(listOf("tap Add new", "type Title = Opening hours", "type Content = Opening hours are 9 to 5", "tap Save knowledge"))
        // The save reaches the stub asynchronously, so the test polls for a row with that title
        // rather than checking once.
        steps.waitUntil("the item saved") { stub.store.table("kbItems").values.any { it.s("title") == "Opening hours" } }
        steps.play(listOf("waitfor Opening hours"))
    }
}
