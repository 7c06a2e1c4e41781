/*
 * Exposes the KSerializer for ChatRequest by delegating to its companion's serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ChatRequestSerializers {

    public final KSerializer serializer() {
        return ChatRequest.Companion.serializer();
    }
}
