package app.chat;

import kotlinx.serialization.KSerializer;

public final class ChatErrorPayloadCompanion {
    public ChatErrorPayloadCompanion() {
    }

    /**
     * Always returns the shared ChatErrorPayload serializer and never builds a new one.
     */
    public final KSerializer serializer() {
        return ChatErrorPayload.Companion.serializer();
    }
}
