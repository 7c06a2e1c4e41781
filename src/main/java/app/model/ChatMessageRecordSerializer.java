/*
 * Returns the KSerializer that ChatMessageRecord's Companion object supplies.
 */
package app.model;


public final class ChatMessageRecordSerializer {
    public final kotlinx.serialization.KSerializer serializer() {
        return ChatMessageRecord.Companion.serializer();
    }
}
