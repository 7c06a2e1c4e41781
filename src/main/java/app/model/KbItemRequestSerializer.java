package app.model;

import com.ralmelor.waic.android.data.api.KbItemRequest$$serializer;

public final class KbItemRequestSerializer {
    /**
     * Returns the shared generated serializer instance for KbItemRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return KbItemRequest$$serializer.INSTANCE;
    }
}
