package app.model;

import com.ralmelor.waic.android.data.api.ChatMessageRecord$$serializer;

public final class ChatMessageRecordSerializer {
    /**
     * Returns the shared generated serializer instance for ChatMessageRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return ChatMessageRecord$$serializer.INSTANCE;
    }
}
