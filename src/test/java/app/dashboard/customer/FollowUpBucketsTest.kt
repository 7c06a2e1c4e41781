/*
 * Checks FollowUpBuckets.copy with mask 0x1E, binary 11110. Bit 0 is clear, so only overdue takes
 * the passed 2; the other counts keep 2, 3, 4, 5.
 */
package app.dashboard.customer

import org.junit.Assert.assertEquals
import org.junit.Test

/** The counts' copy: a set mask bit keeps that count from the source. */
class FollowUpBucketsTest {
    @Test
    fun copyKeepsTheMaskedCountsAndTakesTheOthers() {
        val source = FollowUpBuckets(1, 2, 3, 4, 5)

        val counted = FollowUpBuckets.copy(source, source.overdue + 1, 0, 0, 0, 0, 0x1E)

        assertEquals(FollowUpBuckets(2, 2, 3, 4, 5), counted)
    }
}
