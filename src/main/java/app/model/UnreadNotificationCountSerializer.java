/*
 * Type of UnreadNotificationCount's Companion field; its serializer() calls serializer() on that
 * Companion.
 */
package app.model;


public final class UnreadNotificationCountSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return UnreadNotificationCount.Companion.serializer();
    }
}
