package app.model;

import com.ralmelor.waic.android.data.api.CustomerProfileRecord$$serializer;

public final class CustomerProfileRecordSerializer {
    /**
     * Returns the shared generated serializer instance for CustomerProfileRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerProfileRecord$$serializer.INSTANCE;
    }
}
