/*
 * Exposes the KSerializer for PublicProjectConfig by delegating to its companion's serializer().
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class PublicProjectConfigSerializers {

    public final KSerializer serializer() {
        return PublicProjectConfig.Companion.serializer();
    }
}
