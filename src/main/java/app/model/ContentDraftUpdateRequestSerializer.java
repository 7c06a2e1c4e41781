package app.model;

import com.ralmelor.waic.android.data.api.ContentDraftUpdateRequest$$serializer;

public final class ContentDraftUpdateRequestSerializer {
    /**
     * Returns the shared generated serializer instance for ContentDraftUpdateRequest payloads.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return ContentDraftUpdateRequest$$serializer.INSTANCE;
    }
}
