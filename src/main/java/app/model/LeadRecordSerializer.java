package app.model;

import com.ralmelor.waic.android.data.api.LeadRecord$$serializer;

public final class LeadRecordSerializer {
    /**
     * Returns the shared generated serializer instance for LeadRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return LeadRecord$$serializer.INSTANCE;
    }
}
