/*
 * Applies MessageCopyFunction, a function object over MessageUiState, twice to the same
 * notification: first with 2, giving the state the test calls open, then with 0, which the test
 * expects to delete it. It then checks the folder, the list and the hidden and pinned id sets.
 */
package app.state

import app.model.SiteNotificationRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Notification updates of the message state. */
class MessageCopyFunctionTest {
    private val notification = SiteNotificationRecord(id = "n1", type = "ai_conversation")

    @Test
    fun deletingTheOpenConversationGoesBackToTheInboxAndUnpinsIt() {
        // The pin is set before the first call, so n1 leaving the pinned set comes from the second
        // call.
        val open = MessageCopyFunction(notification, 2)(MessageUiState(pinnedNotificationIds = setOf("n1")))

        val after = MessageCopyFunction(notification, 0)(open)

        assertEquals(Folder.Inbox, after.messagePage)
        assertTrue(after.notifications.isEmpty())
        assertTrue(after.hiddenNotificationIds.contains("n1"))
        assertFalse(after.pinnedNotificationIds.contains("n1"))
    }
}
