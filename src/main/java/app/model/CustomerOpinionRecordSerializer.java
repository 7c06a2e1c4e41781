package app.model;

import com.ralmelor.waic.android.data.api.CustomerOpinionRecord$$serializer;

public final class CustomerOpinionRecordSerializer {
    /**
     * Returns the shared generated serializer instance for CustomerOpinionRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerOpinionRecord$$serializer.INSTANCE;
    }
}
