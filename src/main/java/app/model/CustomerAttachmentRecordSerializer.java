package app.model;

import com.ralmelor.waic.android.data.api.CustomerAttachmentRecord$$serializer;

public final class CustomerAttachmentRecordSerializer {
    /**
     * Returns the shared generated serializer instance for CustomerAttachmentRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return CustomerAttachmentRecord$$serializer.INSTANCE;
    }
}
