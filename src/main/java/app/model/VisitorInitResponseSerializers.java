/*
 * Returns the shared $$serializer INSTANCE that kotlinx.serialization uses to decode
 * VisitorInitResponse values.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class VisitorInitResponseSerializers {

    public final KSerializer serializer() {
        return com.ralmelor.waic.android.data.api.VisitorInitResponse$$serializer.INSTANCE;
    }
}
