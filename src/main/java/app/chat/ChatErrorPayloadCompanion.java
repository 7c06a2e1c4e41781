package app.chat;

import kotlinx.serialization.KSerializer;

public final class ChatErrorPayloadCompanion {
    public ChatErrorPayloadCompanion() {
    }

    /**
     * Always returns the shared ChatErrorPayloadSerializer.INSTANCE and never builds a new one.
     */
    public final KSerializer serializer() {
        return ChatErrorPayloadSerializer.INSTANCE;
    }
}
