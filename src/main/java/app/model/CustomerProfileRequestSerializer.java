package app.model;

import com.ralmelor.waic.android.data.api.CustomerProfileRequest$$serializer;

public final class CustomerProfileRequestSerializer {
    /**
     * Returns the shared generated serializer instance for CustomerProfileRequest.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerProfileRequest$$serializer.INSTANCE;
    }
}
