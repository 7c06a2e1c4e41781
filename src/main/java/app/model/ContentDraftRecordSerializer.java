package app.model;

import com.ralmelor.waic.android.data.api.ContentDraftRecord$$serializer;

public final class ContentDraftRecordSerializer {
    /**
     * Returns the shared generated serializer instance for ContentDraftRecord.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return ContentDraftRecord$$serializer.INSTANCE;
    }
}
