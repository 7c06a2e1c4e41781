package app.chat;

import kotlinx.serialization.KSerializer;

public final class ChatReadyPayloadCompanion {
    public ChatReadyPayloadCompanion() {
    }

    /**
     * Always returns the shared ChatReadyPayload serializer and never builds a new one.
     */
    public final KSerializer serializer() {
        return ChatReadyPayload.Companion.serializer();
    }
}
