package app.model;

import com.ralmelor.waic.android.data.api.StatusUpdateRequest$$serializer;

public final class StatusUpdateRequestSerializer {
    /**
     * Returns the shared generated serializer instance for StatusUpdateRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return StatusUpdateRequest$$serializer.INSTANCE;
    }
}
