/*
 * Exposes the KSerializer for EmbedTokenResponse by delegating to its companion's serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class EmbedTokenResponseSerializers {

    public final KSerializer serializer() {
        return EmbedTokenResponse.Companion.serializer();
    }
}
