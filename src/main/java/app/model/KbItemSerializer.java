package app.model;

import com.ralmelor.waic.android.data.api.KbItem$$serializer;

public final class KbItemSerializer {
    /**
     * Returns the shared generated serializer instance for KbItem.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return KbItem$$serializer.INSTANCE;
    }
}
