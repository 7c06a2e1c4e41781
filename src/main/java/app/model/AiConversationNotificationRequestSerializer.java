package app.model;

import com.ralmelor.waic.android.data.api.AiConversationNotificationRequest$$serializer;

public final class AiConversationNotificationRequestSerializer {
    /**
     * Returns the shared generated serializer instance for AiConversationNotificationRequest
     * payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return AiConversationNotificationRequest$$serializer.INSTANCE;
    }
}
