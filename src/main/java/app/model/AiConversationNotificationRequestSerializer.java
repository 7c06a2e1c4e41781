/*
 * Returns the KSerializer supplied by the Companion of AiConversationNotificationRequest.
 */
package app.model;


public final class AiConversationNotificationRequestSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return AiConversationNotificationRequest.Companion.serializer();
    }
}
