package app.model;

import com.ralmelor.waic.android.data.api.CustomerOpinionRequest$$serializer;

public final class CustomerOpinionRequestSerializer {
    /**
     * Returns the shared generated serializer instance for CustomerOpinionRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerOpinionRequest$$serializer.INSTANCE;
    }
}
