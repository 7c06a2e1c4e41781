/*
 * Immutable value holding one unread count, marked Serializable, with a static Companion of type
 * UnreadNotificationCountSerializer. Equality and hashing depend only on unreadCount.
 */
package app.model;

import app.dispatch.ChatHeaderRow;

@kotlinx.serialization.Serializable
public final class UnreadNotificationCount {
    public static final UnreadNotificationCountSerializer Companion = new UnreadNotificationCountSerializer();
    public final int unreadCount;

    /**
     * Bit 0 of seenFields says whether unreadCount was supplied; when it is clear the count falls
     * back to 0, so (0, 5) gives 0 and (1, 5) gives 5.
     */
    public UnreadNotificationCount(int seenFields, int unreadCount) {
        if ((seenFields & 1) == 0) {
            this.unreadCount = 0;
        } else {
            this.unreadCount = unreadCount;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnreadNotificationCount)) {
            return false;
        }
        UnreadNotificationCount unreadNotificationCount = (UnreadNotificationCount) o;
        return this.unreadCount == unreadNotificationCount.unreadCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.unreadCount);
    }

    @Override
    public final String toString() {
        return ChatHeaderRow.concat("UnreadNotificationCount(unreadCount=", this.unreadCount, ")");
    }
}
