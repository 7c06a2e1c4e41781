/*
 * Returns the shared $$serializer INSTANCE that kotlinx.serialization uses for EmbedTokenRequest
 * bodies.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class EmbedTokenRequestSerializers {

    public final KSerializer serializer() {
        return com.ralmelor.waic.android.data.api.EmbedTokenRequest$$serializer.INSTANCE;
    }
}
